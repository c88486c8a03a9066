package app.logging2;

/**
 * Overrides a with an empty body, so priority, tag and throwable are ignored too.
 */
public final class NullLogTree extends n.a.a_2.b_2 {

	// Discards every log message.
	@Override
	protected void a(int priority, String tag, String message, Throwable t) {
	}
}
