package errors.device;

/**
 * The device answered that it holds no analyses.
 */
public class EmptyDeviceException extends Exception {
}
