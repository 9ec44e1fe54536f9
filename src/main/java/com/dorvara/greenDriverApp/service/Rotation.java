package com.dorvara.greenDriverApp.service;

/**
 * Matrices are 9-element arrays in row-major order; vectors are 3-element arrays.
 */
public class Rotation{

	// test methods
	public static void  main(String[] args){
		System.out.println("Starting");


		float[] vmVertical = {1,2,3};

		// calculate Rotation Matrix
		float[] rotationMatrix = getRotationMatrix(vmVertical);

		// test result: add new axes
		multiplyVM(vmVertical, rotationMatrix);
	}


	// method to calculate Rotation Matrix
	public static float[] getRotationMatrix(float[] vmVertical){

		// Starts from the identity. The result is Y·Z, so a vector is turned about z first, then
		// about y.
		float [] returnMatrix = {1,0,0,0,1,0,0,0,1};

		// First rotation around z-axis using vector components of phone-x
		double gamma = Math.atan2((double)vmVertical[1],(double) vmVertical[0]);
		// The z rotation by gamma zeroes the y component: {1,2,3} becomes about (2.236, 0, 3).
		float[] rM = createZRotation(gamma);
		returnMatrix = Rotation.multiplyMM(returnMatrix, rM);
		float[] vmNorthEast =  Rotation.multiplyVM(vmVertical, returnMatrix);

		// Second rotation around y-axis so it aligns with north-east axis
		double beta = Math.atan2((double)vmNorthEast[0],(double) vmNorthEast[2]);
		// The y rotation by beta then zeroes x: (2.236, 0, 3) becomes about (0, 0, 3.742), so
		// vmVertical ends on the z axis.
		rM = createYRotation(beta);
		returnMatrix = Rotation.multiplyMM(returnMatrix, rM);

		// all done:
		return returnMatrix;
	}

	private static float[] createZRotation(double radians){
		float[] rotationMatrix = {(float) Math.cos(radians),(float) Math.sin(radians),0,
                 -(float) Math.sin(radians),(float) Math.cos(radians),0,
                 0,0,1};

		return rotationMatrix;
	}

	private static float[] createYRotation(double radians){
		float[] rotationMatrix = {(float) Math.cos(radians),0,-(float) Math.sin(radians),
                 0,1,0,
                 (float) Math.sin(radians),0,(float) Math.cos(radians)};

		return rotationMatrix;
	}



	/**
	 * Returns mm · vm, or null when the length of mm is not the square of the length of vm.
	 */
	public  static float[] multiplyVM(float[] vm, float[] mm){

		float[] returnVM = null;

		int vms = vm.length;
		int mms = mm.length;

		// vector and matrix sizes incompatible
		if (mms != vms * vms){
			return returnVM;
		}

		//initiate new vactor matrix
		returnVM = new float[vms];


		for (int i = 0; i < vms; i++){
			returnVM[i] = 0;
			for (int j = 0; j < vms; j++){
				returnVM[i] += vm[j] * mm[i * vms + j];
			}
		}

	    return returnVM;
	}


	/**
	 * Returns mm2 · mm1, with operands reversed. Returns null unless both have the same square
	 * length.
	 */
	private static float[] multiplyMM(float[] mm1, float[] mm2){

		float[] returnMM = null;

		int mm1s = mm1.length;
		int mm2s = mm2.length;

		// Truncated square root: 9 gives 3, while 8 gives 2 and fails the check below.
		int mmd = (int)Math.sqrt(mm1s);

		// matrix sizes incompatible
		if ((mm1s != mm2s) || (mmd * mmd != mm1s)){
			return returnMM;
		}


		returnMM = new float[mm1s];


		for (int rI = 0; rI < mmd; rI++){
			for (int cI = 0; cI < mmd; cI++){
				returnMM[rI * mmd + cI] = 0;
				for (int i = 0; i < mmd; i++){
					returnMM[rI * mmd + cI] += mm1[i * mmd + cI] * mm2[rI * mmd + i];
				}
			}
		}

	    return returnMM;
	}
}
