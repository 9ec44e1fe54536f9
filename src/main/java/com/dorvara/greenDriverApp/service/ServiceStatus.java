package com.dorvara.greenDriverApp.service;

/**
 * All possible status of the MeasureAcceleration service
 *
 */
public enum ServiceStatus {
    /**
     * The measuring service publishes these through RideServiceStatusTopic.
     */
    idle,
    starting,
    startingGPS,
    waitforMinimumSpeed,
    startingAccelerometer,
    waitforAccelerometerCalibration,
    active,
    stopping,
    gpsError,
    acceleroError,
    willRestartAfterScreenOFF,
    unknownError
}
