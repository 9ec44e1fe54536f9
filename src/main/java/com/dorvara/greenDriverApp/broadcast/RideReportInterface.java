package com.dorvara.greenDriverApp.broadcast;

import com.dorvara.greenDriverApp.service.ServiceStatus;

/**
 * Callback for RideServiceStatusTopic; each status or measurement broadcast triggers exactly one
 * of these methods.
 */
public interface RideReportInterface {

	public void statusChanged(ServiceStatus status);
	public void accelerationUpdated(long duration, double distance, float currentAccelerationXYSum);
}
