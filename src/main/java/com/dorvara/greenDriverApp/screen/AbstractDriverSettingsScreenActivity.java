/*
 * Builds a settings form that edits a Driver and a Vehicle in place as the user types or picks
 * values, leaving loading and saving to subclasses through loadDriverData and the abstract save
 * handler. onCreate takes both objects from the repository, or creates empty ones, and binds each
 * view to a listener that writes straight into them. refresh then copies the driver returned by
 * loadDriverData back into the views. Edits to every field except the email address and date of
 * birth set otherFieldsChanged once the driver has an email address. The date of birth is picked
 * through a managed dialog whose id is carried on the button tag to onCreateDialog.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.FuelType;
import com.dorvara.greenDriverApp.domain.Gender;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.util.MyApplicationContext;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class AbstractDriverSettingsScreenActivity extends BaseActivity {

	protected static final String LOG_TAG = AbstractDriverSettingsScreenActivity.class.getName();

	private EditText  Driver_emailAddress = null; 
	private EditText  Driver_firstName = null; 
	private EditText  Driver_lastNamePrefix = null; 
	private EditText  Driver_lastName = null; 
	private Button   Driver_dateOfBirth = null; 
	private EditText  Driver_postalCode = null; 
	private Button	  Driver_gender = null; 
	private EditText   DriverSettingsScreen_numberPlate; 
	private Button 	  DriverSettingsScreen_vehicleModel; 
	private Button	  DriverSettingsScreen_vehicleFuelType; 
	protected Button DriverSettingsScreen_Save;


	/**
	 * Edited in place by every listener below; refresh replaces it with the result of
	 * loadDriverData, so listeners always write to the current instance because they read the
	 * field, not a captured copy.
	 */
	protected Driver driver = null;

	/**
	 * Set only in onCreate and never reloaded by refresh; the plate, brand and fuel type listeners
	 * mutate it and reattach it to the driver each time.
	 */
	protected Vehicle vehicle = null;

	/**
	 * Raised by the field listeners, never cleared here, and only while the driver already has an
	 * email address, so edits to a driver without one leave it false.
	 */
	protected boolean otherFieldsChanged = false;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.driversettingsscreen);

		setTitle(R.string.DriverSettingsScreen_title);
		
		// These fields are assigned before the repository is used on the next lines, so anything
		// later in onCreate can rely on them.
		applicationContext = ((MyApplicationContext)getApplicationContext());
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();


		// A missing stored driver or vehicle is replaced by an empty object so the listeners never
		// write through null.
		driver = repository.getDriver();
		if (driver == null) {
			driver = new Driver();
		}

		vehicle = repository.getVehicle();
		if (vehicle == null){
			vehicle = new Vehicle(); 
		}

		/** call back for Driver_emailAddress */
		Driver_emailAddress    = createEditText(R.id.DriverSettingsScreen_emailAddress,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {

				driver.setEmailAddress(s.toString());
			}
		});

		Driver_firstName    = createEditText(R.id.DriverSettingsScreen_firstName,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			// Calling setText on these fields, as refresh does, also runs these watchers, so
			// loading values rewrites the driver and can set otherFieldsChanged.
			public void afterTextChanged(Editable s) {

				driver.setFirstName(s.toString());
				if(driver.getEmailAddress() != null){
					otherFieldsChanged = true;
				}

			}

		});

		Driver_lastNamePrefix   = createEditText(R.id.DriverSettingsScreen_lastNamePrefix,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {

				driver.setLastNamePrefix(s.toString());
				if(driver.getEmailAddress() != null){
					otherFieldsChanged = true;
				}

			}

		});

		Driver_lastName    = createEditText(R.id.DriverSettingsScreen_lastName,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {

				driver.setLastName(s.toString());
				if(driver.getEmailAddress() != null){
					otherFieldsChanged = true;
				}

			}

		});

		// dialog id 1 is the date of birth dialog, see onCreateDialog(int)
		Driver_dateOfBirth  = createDatePicker(R.id.DriverSettingsScreen_dateOfBirth, 1);

		Driver_postalCode    = createEditText(R.id.DriverSettingsScreen_postalCode,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {

				driver.setPostalCode(s.toString());
				if(driver.getEmailAddress() != null){
					otherFieldsChanged = true;
				}

			}

		});

		DriverSettingsScreen_numberPlate    = createEditText(R.id.DriverSettingsScreen_numberPlate,new TextWatcher(){

			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {

				// Setting the vehicle again after each change keeps the driver pointing at this
				// object even if the driver was replaced by refresh.
				vehicle.setLicensePlate(s.toString());
				driver.setVehicle(vehicle);

				if(driver.getEmailAddress() != null){
					otherFieldsChanged = true;
				}

			}

		});

		DriverSettingsScreen_Save = createButton(R.id.DriverSettingsScreen_Save,new View.OnClickListener() {

			public void onClick(View v) {

				handleClickOn_DriverSettingsScreen_Save();
			}
		});

		/** Button event listener for LOCALIZED option
		 */
		DriverSettingsScreen_vehicleFuelType = createButton(R.id.DriverSettingsScreen_vehicleFuelType, new View.OnClickListener(){			

			public void onClick(View v) {

				// Two parallel arrays are read: FuelType holds the labels shown in the dialog and
				// FuelType_values the enum constant names, and the chosen index is used in both,
				// so they must have the same order and length. For example, picking item 2 shows
				// FuelType[2] on the button and stores FuelType.valueOf(FuelType_values[2]).
				final String[] fuelTypeLiteralArray = getResources().getStringArray(R.array.FuelType_values);
				final List<String> fuelTypeLiteralList = Arrays.asList(fuelTypeLiteralArray);
				
				final String[] fuelTypeScreenLiteralArray = getResources().getStringArray(R.array.FuelType);
				final List<String> fuelTypeScreenLiteralList = Arrays.asList(fuelTypeScreenLiteralArray);
				
				
				AlertDialog.Builder builder = new AlertDialog.Builder(AbstractDriverSettingsScreenActivity.this);

				builder.setItems(R.array.FuelType,  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						DriverSettingsScreen_vehicleFuelType.setText(fuelTypeScreenLiteralList.get(item));

						// valueOf throws IllegalArgumentException if the value string does not
						// exactly match a FuelType constant name.
						vehicle.setFuelType(FuelType.valueOf(fuelTypeLiteralList.get(item)));
						driver.setVehicle(vehicle);
						if(driver.getEmailAddress() != null){

							otherFieldsChanged = true;
						}
					}
				});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		/** Button event listener for LOCALIZED option
		 */
		Driver_gender = createButton(R.id.DriverSettingsScreen_gender, new View.OnClickListener(){

			public void onClick(View v) {

				// Same parallel array scheme as the fuel type dialog: Gender supplies the label
				// and Gender_values the Gender constant name at the same index.
				final String[] genderLiteralValueArray = getResources().getStringArray(R.array.Gender_values);
				final List<String> genderLiteralValueList = Arrays.asList(genderLiteralValueArray);
				
				final String[] genderScreenValueArray = getResources().getStringArray(R.array.Gender);
				final List<String> genderScreenValueList = Arrays.asList(genderScreenValueArray);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(AbstractDriverSettingsScreenActivity.this);


				builder.setItems(R.array.Gender,  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						Driver_gender.setText(genderScreenValueList.get(item));
				
						//Gender result is a String found on genderLiteralValueArray.
						driver.setGender(Gender.valueOf(genderLiteralValueList.get(item)));
						if(driver.getEmailAddress() != null){

							otherFieldsChanged = true;
						}
					}


				});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});


		/** Button event listener for vehicle model Car
		 */
		DriverSettingsScreen_vehicleModel = createButton(R.id.DriverSettingsScreen_vehicleModel, new View.OnClickListener(){

			public void onClick(View v) {

				// A single array serves as both label and stored value, so the chosen brand text
				// is saved unchanged on the vehicle.
				final String[] resVehincleModelArray = getResources().getStringArray(R.array.CarBrand);
				final List<String> vehincleModelList = Arrays.asList(resVehincleModelArray);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(AbstractDriverSettingsScreenActivity.this);


				builder.setItems(R.array.CarBrand,  new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {

						String selectedItem = vehincleModelList.get(item);

						DriverSettingsScreen_vehicleModel.setText(selectedItem);

						vehicle.setBrand(selectedItem);
						
						driver.setVehicle(vehicle);
						if(driver.getEmailAddress() != null){
							
							otherFieldsChanged = true;
						}


					}
				});

				AlertDialog alert = builder.create();
				alert.show();

			}
		});


	}


	/**
	 * Create a button and set OnclickListener
	 * @param resourceId, the id of the XML resource
	 * @param buttonListener, the View.OnClickListener for the button
	 */
	public Button createButton(int resourceId, View.OnClickListener buttonListener) {
		// findViewById returns null when the id is not in the inflated layout, and the next call
		// would then throw a NullPointerException; the same holds for the other create methods.
		Button button = (Button)findViewById(resourceId);
		button.setOnClickListener(buttonListener);
		return button;
	}

	/**
	 * Create a EditText and set TextWatcher
	 * @param resourceId
	 * @param textWatcher
	 */
	public EditText createEditText(int resourceId,TextWatcher textWatcher) {

		EditText editText = (EditText)findViewById(resourceId);
		editText.addTextChangedListener(textWatcher);

		return editText;
	}

	/**
	 * Create a CheckBox and set OnCheckedChangeListener
	 * @param resourceId
	 * @param checkChangeListener
	 */
	public CheckBox createCheckBox(int resourceId, CompoundButton.OnCheckedChangeListener checkChangeListener) {

		// Not called anywhere in this class; it follows the same lookup and listener pattern as
		// createButton.
		CheckBox checkBox = (CheckBox)findViewById(resourceId); 
		checkBox.setOnCheckedChangeListener(checkChangeListener);

		return checkBox;
	}

	public Button createDatePicker(final int resourceId, final int dialogId) {
		final Button button = (Button)findViewById(resourceId);

		// The dialog id is stored as an Integer tag so one listener can serve any date button and
		// pass the id back to showDialog.
		button.setTag(dialogId);

		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				//above showDialog(int) is used, which is why you should override onCreateDialog(int) to create a Dialog with these arguments
				showDialog((Integer) v.getTag());
			}

		});

		return button;
	}


	/**
	 * Returns null for null or empty input without any report, and null after showing a toast for
	 * unparsable text; for example "42" gives 42, while "4x" gives null plus a toast naming
	 * fieldname.
	 */
	protected Long getLongValueOrReport(String fieldname, String longAsString) {

		Long value = null;

		if (longAsString != null  &&  longAsString.length() > 0) {

			try {

				value = Long.valueOf( longAsString.toString());

			} catch (NumberFormatException exc) {
				reportErrorAsToast(fieldname, "Foutieve invoer", exc);

			}
		}
		return value;
	}

	/**
	 * Same contract as getLongValueOrReport but parsing to Integer, so values outside the int
	 * range such as "3000000000" also fail and are reported.
	 */
	protected Integer getIntegerValueOrReport(String fieldname, String integerAsString) {

		Integer value = null;

		if (integerAsString != null  &&  integerAsString.length() > 0) {

			try {

				value = Integer.valueOf( integerAsString.toString());

			} catch (NumberFormatException exc) {
				reportErrorAsToast(fieldname, "Foutieve invoer", exc);

			}
		}
		return value;
	}

	/**
	 * Same contract again with Double.valueOf, which also accepts forms such as "1e3", giving
	 * 1000.0.
	 */
	protected Double getDoubleValueOrReport(String fieldname, String doubleAsString) {

		Double value = null;

		if (doubleAsString != null  &&  doubleAsString.length() > 0) {

			try {

				value = Double.valueOf( doubleAsString.toString());

			} catch (NumberFormatException exc) {
				reportErrorAsToast(fieldname, "Foutieve invoer", exc);

			}
		}
		return value;
	}

	/**
	 * Implemented by subclasses; invoked from the Save button listener set up in onCreate.
	 */
	protected abstract void handleClickOn_DriverSettingsScreen_Save( );

	@Override
	public void onResume() {
		super.onResume();

	}


	/**
	 * Fill the screen with values of the driver and vehicle objects
	 */
	@Override
	public void refresh() {

		// The driver comes from the subclass, using the launching intent, rather than from the
		// repository used in onCreate.
		driver = loadDriverData(getIntent());
		if (driver == null) {
			driver = new Driver();
		}

		if(driver.getEmailAddress() != null ){
			// Email addresses containing the fixed anonymous domain are not shown, so the field
			// stays empty for such drivers; the match is case-insensitive because the address is
			// lowercased first.
			if(!driver.getEmailAddress().toLowerCase().contains("@anon.driverapp.example")){
				Driver_emailAddress.setText(driver.getEmailAddress());
			}
		}

		if(driver.getFirstName() != null){
			Driver_firstName.setText(driver.getFirstName());
		}

		if(driver.getLastNamePrefix() != null){
			Driver_lastNamePrefix.setText(driver.getLastNamePrefix());
		}

		if(driver.getLastName() != null){
			Driver_lastName.setText(driver.getLastName());
		}

		if(driver.getDateOfBirth() != null){
			
			Driver_dateOfBirth.setText(TimeUtil.formatDayReadable(driver.getDateOfBirth().getTime()));
		}


		if(driver.getPostalCode() != null){
			Driver_postalCode.setText(driver.getPostalCode());
		}

		// A null or unknown gender leaves the button text as it is; male and female are mapped to
		// their string resources.
		if(driver.getGender() != null){

			if(driver.getGender() != Gender.unknown){

				switch(driver.getGender())
				{
				case male:
					Driver_gender.setText(getResources().getString(R.string.male));
					break;

				case female:
					Driver_gender.setText(getResources().getString(R.string.female));
					break;
				case unknown:
					//none is selected 
					break;
				}
			}

		}


		if(vehicle.getLicensePlate() != null){
			DriverSettingsScreen_numberPlate.setText(driver.getVehicle().getLicensePlate());
		}

		if(vehicle.getBrand() != null){
			DriverSettingsScreen_vehicleModel.setText(vehicle.getBrand());
		}

		if(vehicle.getFuelType() != null){

			// Each known fuel type is mapped to a string resource for the button label; null or
			// unknown leaves the current label untouched.
			if(vehicle.getFuelType() != com.dorvara.greenDriverApp.domain.FuelType.unknown){

				switch(vehicle.getFuelType())
				{
				case petrol:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_gasoline));
					break;

				case diesel:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_diesel));
					break;
				case hybrid:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_hypbrid));
					break;
				case lpg:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_biogas));
					break;
				case electric:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_electric));
					break;
				case alcohol:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_ethanol));
					break;
				case cng:
					DriverSettingsScreen_vehicleFuelType.setText(getResources().getString(R.string.car_type_gas));
					break;
				case unknown:
					//none is selected 
					break;
				}
			}

		}

	}

	@Override 
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch(id) {
		// Id 1 matches the dialog id given to createDatePicker for the date of birth button.
		case 1: // date of birth
			Date d ;
			if (driver.getDateOfBirth() != null) {
				d = driver.getDateOfBirth();
			}

			else {
				// Without a stored date the picker opens on 1 January 1990 at 12:00; minutes and
				// seconds keep the current time's values, which the picker ignores.
				Calendar  defaultDate = Calendar.getInstance();
				defaultDate.set(Calendar.YEAR, 1990);
				defaultDate.set(Calendar.MONTH, Calendar.JANUARY);
				defaultDate.set(Calendar.DAY_OF_MONTH, 1);
				defaultDate.set(Calendar.HOUR_OF_DAY, 12);
				d= defaultDate.getTime();
			}

			Calendar cal = Calendar.getInstance();  
			cal.setTime(d);
			// The picker receives year, zero-based month and day of month from cal, matching the
			// Calendar.MONTH numbering that onDateSet returns.
			dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() { 

				@Override 
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) { 

					// A fresh Calendar keeps the current time of day, so the stored date of birth
					// has the chosen date but today's hours and minutes; otherFieldsChanged is not
					// touched here.
					Calendar cal = Calendar.getInstance();    
					cal.set(year, monthOfYear, dayOfMonth);

					driver.setDateOfBirth(cal.getTime());

					Driver_dateOfBirth.setText(TimeUtil.formatDayReadable(cal.getTime().getTime()));

				}
			}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		// Case 1 falls into this empty default, and any other id returns null, so no dialog is
		// shown for it.
		default: 
		}
		return dialog;
	}

	/**
	 * Implemented by subclasses; refresh passes getIntent() and treats a null result as a new
	 * empty Driver.
	 */
	abstract Driver loadDriverData(Intent data);

}
