package app.logging;

/**
 * Overrides a with an empty body, so priority, tag and throwable are ignored too.
 */
public final class NullLogTree extends Log2.Tree {

	// Discards every log message.
	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
	}
}
