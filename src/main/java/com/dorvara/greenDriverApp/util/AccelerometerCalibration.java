/*
 * Learns the device's resting gravity direction from accelerometer events, then reports a smoothed
 * horizontal acceleration in world coordinates. acceleroMeterCalibrated must be fed events first.
 * It seeds the filter, averages the training samples and, once enough have arrived, builds
 * mRotationMatrix through Rotation and records the horizontal magnitude left over at rest.
 * getSmoothedAccelerationSumXY then uses the same smoothed fields and that matrix, subtracting the
 * rest offset from each reading. saveAccelerationData works on its own: it puts one acceleration
 * value into a class and increments that class's count in the Repository for a ride.
 */
package com.dorvara.greenDriverApp.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.util.FloatMath;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.service.Rotation;

import java.util.List;

public class  AccelerometerCalibration{
	private static final String LOG_TAG = AccelerometerCalibration.class.getSimpleName();
	private float trainingAccelerationSumX;
	private float trainingAccelerationSumY;
	private float trainingAccelerationSumZ;
	/**
	 * Counts every accelerometer event seen by acceleroMeterCalibrated, including the first one,
	 * which only seeds the filter.
	 */
	private int sampleCount = 0;
    /**
     * Weight given to each new sample by the low-pass filter: with 0.1, a smoothed 9.8 and a
     * reading of 10.8 give 0.9*9.8 + 0.1*10.8 = 9.9.
     */
    private float alpha = 0.1f;

    /* number of samples taken to train for linear acceleration */
    private int TRAINING_SAMPLE_COUNT;
    
	private float smoothedAccelerationX;
    private float smoothedAccelerationY;
    private float smoothedAccelerationZ;
	private float[] mRotationMatrix;
	private boolean isCalibrated;
	/**
	 * Horizontal magnitude that remains when the averaged rest vector is rotated; it is subtracted
	 * from every later reading so that a device at rest reports about zero.
	 */
	float deviceInRestOffset = 0.0f;

	public AccelerometerCalibration(){
		TRAINING_SAMPLE_COUNT = CommonConstants.accelerator_trainingSampleCount;
	}
	
	private float norm(float Wx, float Wy) {
        return FloatMath.sqrt(Wx*Wx + Wy*Wy);
    }
	public boolean acceleroMeterCalibrated(Context context, SensorEvent event) {
		// Any event that is not from the accelerometer returns false, because the flag is reset
		// here and only the accelerometer case sets it.
		isCalibrated = false;

		switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:// calibrating
			{
				// initialize smoothed values on the first run
				if (sampleCount == 0) {
					// The first sample only seeds the smoothed values and is left out of the
					// training sums.
					smoothedAccelerationX = event.values[0];
					smoothedAccelerationY = event.values[1];
					smoothedAccelerationZ = event.values[2];
					isCalibrated = false; // only to be safe
				} else if (mRotationMatrix == null) {
					// while in training mode, accumulate sum
					trainingAccelerationSumX += event.values[0];
					trainingAccelerationSumY += event.values[1];
					trainingAccelerationSumZ += event.values[2];
					isCalibrated = false; // only to be safe
				} else {
					// low-pass filter the accelerometer sensor values
					smoothedAccelerationX = (1 - alpha) * smoothedAccelerationX
							+ alpha * event.values[0];
					smoothedAccelerationY = (1 - alpha) * smoothedAccelerationY
							+ alpha * event.values[1];
					smoothedAccelerationZ = (1 - alpha) * smoothedAccelerationZ
							+ alpha * event.values[2];
				}
				sampleCount++;
				// once training is complete, compute the rotation matrix from the averaged acceleration
				if (mRotationMatrix == null && sampleCount >= TRAINING_SAMPLE_COUNT) {
					// The sums hold samples 2 through sampleCount, so dividing by sampleCount - 1
					// gives their mean: with 2000 training samples, 1999 readings are averaged.
					float[] g = { trainingAccelerationSumX / (sampleCount - 1),
							trainingAccelerationSumY / (sampleCount - 1),
							trainingAccelerationSumZ / (sampleCount - 1) };
					mRotationMatrix = Rotation.getRotationMatrix(g);
					float[] tA = Rotation.multiplyVM(g, mRotationMatrix);
					deviceInRestOffset = norm(tA[0], tA[1]);
					isCalibrated = true;
					
				} else if (mRotationMatrix != null) {
					// After training, every accelerometer event reports calibrated, and the branch
					// above has already low-pass filtered it.
					isCalibrated = true;
				}
				else{
					isCalibrated = false;
				}
			}
		}
		return isCalibrated;
	}
	
	
	public void saveAccelerationData(final Ride currentRide, double acceleration){
		Repository repository = Repository.getInstance();
		AccelerationData accelData = repository.getAccelerationDataOnParentKey(currentRide.getKey());
		if(accelData != null){
			// The list comes back ordered by offset, so its position must match the class index
			// from getArrayIndex. It needs at least NUM_ACCELERATION_CLASSES entries, because that
			// index can reach the last class.
			List<AccelerationClassValue> accelArrayToSave = repository.getAccelerationClassValuesOnParentKeyOrderedOnOffset(accelData.getKey());
			if (accelArrayToSave != null){
				int index = getArrayIndex(acceleration);
				AccelerationClassValue accelClass = accelArrayToSave.get(index);
				if(accelClass != null){
					Long value = accelClass.getValue();
					// A count that was never set is treated as zero before the increment.
					if(value == null)
						value = 0L;
					accelClass.setValue(value + 1);
				}
				/* Saving the values, the one counted above included */
				for(AccelerationClassValue accelValue : accelArrayToSave){
					// Each entry is saved only when the list has a non-null element at the
					// position given by that entry's offset.
					AccelerationClassValue accelClassValue = accelArrayToSave.get(accelValue.getOffset().intValue());
					if(accelClassValue != null){
						repository.saveAccelerationClassValue(accelValue);
					}
				}
			}
		}
	}
	
	/**
	 * Call this only after acceleroMeterCalibrated has returned true, since mRotationMatrix is set
	 * only then. Events from other sensors leave the filter unchanged and reuse the last smoothed
	 * vector.
	 */
	public float getSmoothedAccelerationSumXY(SensorEvent event){
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// low-pass filter the accelerometer sensor values
			smoothedAccelerationX = (1 - alpha) * smoothedAccelerationX + alpha
					* event.values[0];
			smoothedAccelerationY = (1 - alpha) * smoothedAccelerationY + alpha
					* event.values[1];
			smoothedAccelerationZ = (1 - alpha) * smoothedAccelerationZ + alpha
					* event.values[2];
		}

		float[] convertedObject = { smoothedAccelerationX,
				smoothedAccelerationY, smoothedAccelerationZ };

		// perform matrix multiplication to convert object coordinates
		// to World coordinates
		float[] tA = Rotation.multiplyVM(convertedObject, mRotationMatrix);
		// Only the first two world components count, so the result is the horizontal magnitude
		// minus the rest offset and can be negative.
		float N = norm(tA[0], tA[1]) - deviceInRestOffset;
		return N;
	}
	
	private int getArrayIndex(double acceleration){
		int index = 0;
		// Values from 0 up to 7 map linearly onto 20 classes, each 0.35 wide. For example, 3.5
		// gives (int)(3.5 / 7 * 20) = 10 and 6.99 gives 19. Anything at or above 7 goes to the
		// last class, 19, and negatives go to 0.
		if(acceleration >= CommonConstants.MAXIMUM_ACCELERATION_CONSIDERED)
			index = CommonConstants.NUM_ACCELERATION_CLASSES - 1;
		else if (acceleration < CommonConstants.MINUMUM_ACCELERATION_CONSIDERED)
			index = 0;
		else{
			index = (int)(acceleration / CommonConstants.MAXIMUM_ACCELERATION_CONSIDERED * CommonConstants.NUM_ACCELERATION_CLASSES); 
		}
		return index;
	}

}
