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
import org.robolectric.android.controller.ActivityController;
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
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private Dialog lastDialog;
	/** Every screen reached, in order. */
	public final List<Activity> screens = new ArrayList<Activity>();
	private final boolean print;

	public Host(boolean print)
	{
		startServer();
		this.print = print;
		// A new process for each test: the app's static singletons of an earlier test go, and the
		// Application makes its shared objects again.
		if (com.dorvara.greenDriverApp.content.Repository.getInstance() != null)
			com.dorvara.greenDriverApp.content.Repository.getInstance().close();
		clearStatic(com.dorvara.greenDriverApp.content.Repository.class, "instance");
		clearStatic(com.dorvara.greenDriverApp.service.MeasureAccelerationService_new.class, "curStatus");
		clearStatic(com.dorvara.greenDriverApp.service.ServiceWakeLock.class, "sCpuWakeLock");
		RuntimeEnvironment.getApplication().onCreate();
		Places.known.clear();
		ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
	}

	/** Starts the launcher and follows the app until it rests. */
	public Activity launch()
	{
		return open(com.dorvara.greenDriverApp.screen.SplashScreenActivity.class, null);
	}

	/** Opens a screen as the app's own startActivity would, then follows the app until it rests. */
	public Activity open(Class<? extends Activity> screen, Intent intent)
	{
		if (intent == null)
			intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		start(screen, intent);
		return settle();
	}

	/** Runs services, AsyncTasks, the looper and started activities until nothing more happens. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Activity settle()
	{
		Application app = RuntimeEnvironment.getApplication();
		// Two quiet rounds in a row: work that the looper hands on shows only in the next round.
		for (int round = 0, quiet = 0; round < 50 && quiet < 2; round++)
		{
			boolean busy = false;
			Intent intent;
			while ((intent = shadowOf(app).getNextStartedService()) != null)
			{
				busy = true;
				Class cls = classOf(intent);
				ServiceController<?> running = running(cls);
				if (running != null)
					running.withIntent(intent).startCommand(0, round);
				else if (IntentService.class.isAssignableFrom(cls))
					Robolectric.buildIntentService(cls, intent).create().handleIntent().destroy();
				else
					startService(Robolectric.buildService(cls, intent), round);
			}
			while ((intent = shadowOf(app).getNextStoppedService()) != null)
			{
				busy = true;
				ServiceController<?> running = running(classOf(intent));
				if (running != null)
				{
					runningServices.remove(running);
					listRunningServices();
					running.destroy();
				}
			}
			busy |= asyncTasks.runAll() > 0;
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			busy |= destroySelfStopped();
			while ((intent = shadowOf(app).getNextStartedActivity()) != null)
			{
				busy = true;
				if (intent.getComponent() == null)
				{
					outside.add(intent);
					continue;
				}
				start(classOf(intent).asSubclass(Activity.class), intent);
			}
			Dialog shown = dialog();
			if (shown != null && shown != lastDialog)
			{
				lastDialog = shown;
				if (print)
					System.out.println("-- dialog\n" + texts(shown.getWindow().getDecorView()));
			}
			if (!stack.isEmpty() && current.isFinishing())
			{
				busy = true;
				stack.remove(stack.size() - 1).pause().stop().destroy();
				if (!stack.isEmpty())
				{
					current = stack.get(stack.size() - 1).restart().resume().get();
					show(current);
				}
			}
			quiet = busy ? 0 : quiet + 1;
		}
		return current;
	}

	private ServiceController<?> running(Class<?> cls)
	{
		for (ServiceController<?> s : runningServices)
			if (s.get().getClass() == cls)
				return s;
		return null;
	}

	/** The new screen goes on top; the one below is paused and stopped, or cleared as the flags say. */
	private void start(Class<? extends Activity> screen, Intent intent)
	{
		int clear = stack.size();
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
			for (int i = stack.size() - 1; i >= 0; i--)
				if (stack.get(i).get().getClass() == screen)
					clear = i;
		if (!stack.isEmpty())
		{
			ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
			top.pause().stop();
			if (top.get().isFinishing() && clear == stack.size())
				stack.remove(stack.size() - 1).destroy();
		}
		while (stack.size() > clear)
			stack.remove(stack.size() - 1).destroy();
		ActivityController<? extends Activity> started = Robolectric.buildActivity(screen, intent).setup();
		stack.add(started);
		current = started.get();
		show(current);
	}

	private static void clearStatic(Class<?> cls, String field)
	{
		try
		{
			java.lang.reflect.Field f = cls.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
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

	/** Presses Back on the current screen, then lets the app run. */
	public Activity back()
	{
		current.onBackPressed();
		return settle();
	}

	/** Types into a text field of the current screen. */
	public void type(int id, String text)
	{
		((TextView) current.findViewById(id)).setText(text);
	}

	/** Clicks a view of the current screen, then lets the app run. */
	public Activity click(int id)
	{
		current.findViewById(id).performClick();
		return settle();
	}

	/** Clicks a button of the showing dialog, then lets the app run. */
	public Activity clickDialog(int whichButton)
	{
		((android.app.AlertDialog) dialog()).getButton(whichButton).performClick();
		return settle();
	}

	/**
	 * A fresh install registered as a new driver the way a person does it: launcher, login screen,
	 * register, email, Save, OK on "Je bent geregistreerd"; ends on the main screen.
	 */
	public Activity registerNewDriver(String email)
	{
		launch();
		back();
		click(R.id.LoginScreen_register);
		type(R.id.DriverSettingsScreen_emailAddress, email);
		click(R.id.DriverSettingsScreen_Save);
		return clickDialog(android.content.DialogInterface.BUTTON_NEUTRAL);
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

	/** Intents the app started for another app (no component, e.g. a share chooser), in order. */
	public final List<Intent> outside = new ArrayList<Intent>();

	/**
	 * The options menu the framework built for the current screen. ABS hands the app a wrapper of
	 * it, so the shadow never sees it; the window keeps it in its options panel.
	 */
	public android.view.Menu menu()
	{
		Object panel = org.robolectric.util.ReflectionHelpers.callInstanceMethod(current.getWindow(), "getPanelState",
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.view.Window.FEATURE_OPTIONS_PANEL),
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false));
		return panel == null ? null : (android.view.Menu) org.robolectric.util.ReflectionHelpers.getField(panel, "menu");
	}

	/** The titles of the current screen's menu items, in order. */
	public List<String> menuTitles()
	{
		List<String> titles = new ArrayList<String>();
		android.view.Menu menu = menu();
		for (int i = 0; menu != null && i < menu.size(); i++)
			titles.add(String.valueOf(menu.getItem(i).getTitle()));
		return titles;
	}

	/** Picks the current screen's menu item with this title, as a tap on it does, then lets the app run. */
	public Activity clickMenu(String title)
	{
		android.view.Menu menu = menu();
		for (int i = 0; i < menu.size(); i++)
			if (title.equals(String.valueOf(menu.getItem(i).getTitle())))
			{
				current.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
				return settle();
			}
		throw new IllegalArgumentException("No menu item " + title + " in " + menuTitles());
	}

	/** The person comes back from the other app (e.g. the share chooser): the current screen pauses and resumes. */
	public Activity comeBack()
	{
		stack.get(stack.size() - 1).pause().resume();
		return settle();
	}

	/** Taps the first row of the current screen's list that shows the text, then lets the app run. */
	public Activity clickRow(String text)
	{
		android.widget.ListView list = (android.widget.ListView) current.findViewById(android.R.id.list);
		int position = row(list, text);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		return settle();
	}

	/** Long-presses the first row of the current screen's list that shows the text, then lets the app run. */
	public Activity longClickRow(String text)
	{
		android.widget.ListView list = (android.widget.ListView) current.findViewById(android.R.id.list);
		int position = row(list, text);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		return settle();
	}

	private static int row(android.widget.ListView list, String text)
	{
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (texts(list.getAdapter().getView(i, null, list)).contains(text))
				return i;
		throw new AssertionError("no row shows " + text);
	}

	/** Selects a tab of the current screen's ABS action bar, as a tap on it does, then lets the app run. */
	public Activity selectTab(int index)
	{
		com.actionbarsherlock.app.ActionBar bar = ((com.actionbarsherlock.app.SherlockFragmentActivity) current).getSupportActionBar();
		bar.selectTab(bar.getTabAt(index));
		return settle();
	}

	/** Picks the entry with the text from the showing dialog's list of choices, then lets the app run. */
	public Activity clickDialogItem(String text)
	{
		android.widget.ListView list = ((android.app.AlertDialog) dialog()).getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (text.equals(String.valueOf(list.getAdapter().getItem(i))))
			{
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
				return settle();
			}
		throw new AssertionError("no choice " + text);
	}

	/**
	 * The device's geocoder: the addresses a test gives for places, none elsewhere. Robolectric's
	 * own ShadowGeocoder keeps its addresses per Geocoder, and the app makes a new Geocoder for each
	 * lookup, so a test class takes this one instead: {@code @Config(shadows = Host.Places.class)}.
	 */
	@org.robolectric.annotation.Implements(android.location.Geocoder.class)
	public static class Places
	{
		static final java.util.Map<String, android.location.Address> known = new java.util.HashMap<String, android.location.Address>();

		/** The address line and locality the geocoder finds at this place (to about 10 m). */
		public static void put(double lat, double lon, String addressLine, String locality)
		{
			android.location.Address address = new android.location.Address(java.util.Locale.getDefault());
			address.setAddressLine(0, addressLine);
			address.setLocality(locality);
			known.put(key(lat, lon), address);
		}

		private static String key(double lat, double lon)
		{
			return Math.round(lat * 10000) + "," + Math.round(lon * 10000);
		}

		@org.robolectric.annotation.Implementation
		protected List<android.location.Address> getFromLocation(double lat, double lon, int maxResults)
		{
			List<android.location.Address> found = new ArrayList<android.location.Address>();
			if (known.containsKey(key(lat, lon)) && maxResults > 0)
				found.add(known.get(key(lat, lon)));
			return found;
		}
	}

	/**
	 * A device hands each started service its own copy of the intent; Robolectric keeps the
	 * caller's object, so an intent the app changes and starts again would reach every service
	 * with its last extras. With {@code @Config(shadows = Host.ServiceIntents.class)}.
	 */
	@org.robolectric.annotation.Implements(className = "android.app.ContextImpl")
	public static class ServiceIntents extends org.robolectric.shadows.ShadowContextImpl
	{
		@Override
		@org.robolectric.annotation.Implementation
		protected android.content.ComponentName startService(Intent service)
		{
			return super.startService(new Intent(service));
		}
	}

	/** A long-running service is in the system's running list from its creation until it stops. */
	private void startService(ServiceController<?> service, int round)
	{
		runningServices.add(service.create());
		listRunningServices();
		service.startCommand(0, round);
	}

	/** Services that called stopSelf() are destroyed, as the system does. */
	private boolean destroySelfStopped()
	{
		boolean any = false;
		for (ServiceController<?> s : new ArrayList<ServiceController<?>>(runningServices))
			if (shadowOf(s.get()).isStoppedBySelf())
			{
				any = true;
				runningServices.remove(s);
				listRunningServices();
				s.destroy();
			}
		return any;
	}

	/** The running-services list that ActivityManager.getRunningServices gives the app. */
	private void listRunningServices()
	{
		List<android.app.ActivityManager.RunningServiceInfo> list = new ArrayList<android.app.ActivityManager.RunningServiceInfo>();
		for (ServiceController<?> s : runningServices)
		{
			android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
			info.service = new android.content.ComponentName(s.get(), s.get().getClass());
			list.add(info);
		}
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(list);
	}

	/**
	 * The next alarm goes off: as the system does, its broadcast reaches the receiver that the
	 * manifest declares for the intent's component; then the app runs.
	 */
	public Activity fireAlarm()
	{
		Application app = RuntimeEnvironment.getApplication();
		org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE)).getNextScheduledAlarm();
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		try
		{
			app.getPackageManager().getReceiverInfo(intent.getComponent(), 0);
			((android.content.BroadcastReceiver) classOf(intent).newInstance()).onReceive(app, intent);
		}
		catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
		return settle();
	}
}
