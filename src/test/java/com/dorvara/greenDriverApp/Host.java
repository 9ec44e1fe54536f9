package com.dorvara.greenDriverApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The host's part of running the app in Robolectric, and no more: it starts the server stand-in
 * and points the app's setting at it, runs the services the app starts, runs AsyncTasks and the
 * main looper, and follows the activities that the app opens, printing each screen it reaches.
 */
public final class Host
{
	private static HttpServer server;

	/**
	 * Once per JVM, before the app's SynchronizerImpl reads the setting; a setting given on the
	 * command line points the app at a server started on its own instead.
	 */
	public static synchronized String startServer()
	{
		if (server == null && System.getProperty("whoosh.serverUrl") == null)
		{
			try
			{
				server = StubServer.start(0);
			}
			catch (java.io.IOException e)
			{
				throw new IllegalStateException(e);
			}
			System.setProperty("whoosh.serverUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/1");
		}
		return System.getProperty("whoosh.serverUrl");
	}

	private final PausedExecutorService asyncTasks = new PausedExecutorService();
	/** Long-running services that were started and not stopped, for the test to reach. */
	public final List<ServiceController<?>> runningServices = new ArrayList<ServiceController<?>>();
	public Activity current;
	/** Every screen reached, in order. */
	public final List<Activity> screens = new ArrayList<Activity>();
	private final boolean print;

	public Host(boolean print)
	{
		startServer();
		this.print = print;
		ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
	}

	/** Starts the launcher and follows the app until it rests. */
	public Activity launch()
	{
		return open(Robolectric.buildActivity(com.dorvara.greenDriverApp.screen.SplashScreenActivity.class).setup().get());
	}

	public Activity open(Activity activity)
	{
		current = activity;
		show(activity);
		return settle();
	}

	/** Runs services, AsyncTasks, the looper and started activities until nothing more happens. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Activity settle()
	{
		Application app = RuntimeEnvironment.getApplication();
		for (int round = 0; round < 50; round++)
		{
			boolean busy = false;
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedService()) != null)
			{
				busy = true;
				Class cls = classOf(intent);
				if (IntentService.class.isAssignableFrom(cls))
					Robolectric.buildIntentService(cls, intent).create().handleIntent().destroy();
				else
					runningServices.add(Robolectric.buildService(cls, intent).create().startCommand(0, round));
			}
			while ((intent = shadowOf(app).getNextStoppedService()) != null)
			{
				busy = true;
				for (ServiceController<?> s : new ArrayList<ServiceController<?>>(runningServices))
					if (s.get().getClass().getName().equals(intent.getComponent().getClassName()))
					{
						runningServices.remove(s);
						s.destroy();
					}
			}
			busy |= asyncTasks.runAll() > 0;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			while ((intent = shadowOf(app).getNextStartedActivity()) != null)
			{
				busy = true;
				current = Robolectric.buildActivity(classOf(intent).asSubclass(Activity.class), intent).setup().get();
				show(current);
			}
			if (!busy)
				break;
		}
		return current;
	}

	private static Class<?> classOf(Intent intent)
	{
		try
		{
			return Class.forName(intent.getComponent().getClassName());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public List<Class<?>> screenClasses()
	{
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Activity a : screens)
			classes.add(a.getClass());
		return classes;
	}

	/** The latest dialog while it is showing, else null. */
	public static Dialog dialog()
	{
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private void show(Activity activity)
	{
		screens.add(activity);
		if (print)
			System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + "\n" + texts(activity.getWindow().getDecorView()));
	}

	/** The visible texts under a view, one a line. */
	public static String texts(View view)
	{
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append("   ").append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}
}
