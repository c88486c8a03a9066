package core.errors;

import errors.device.EmptyDeviceException;

/**
 * Thrown when the device answers a data request with no analyses: the urine analyser's error code,
 * or the uroflowmeter's empty-memory reply.
 */
public final class DeviceDataException extends EmptyDeviceException {
}
