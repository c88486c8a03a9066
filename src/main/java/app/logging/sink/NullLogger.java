/*
 * Implements the sink with empty bodies, for places that require a Logger but want no output.
 */
package app.logging.sink;

/**
 * Logger that discards every message.
 */
public final class NullLogger implements Logger {

    @Override
    public void verbose(String msg) {
    }

    @Override
    public void debug(String msg) {
    }

    @Override
    public void error(String msg) {
    }
}
