/*
 * Three-level logging sink that takes plain strings; each implementation decides where the
 * messages go.
 */
package app.logging.sink;

public interface Logger {

    void verbose(String msg);

    void debug(String msg);

    void error(String msg);
}
