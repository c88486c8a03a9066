/*
 * Static logging facade: callers use d and w, which hand each call to a broadcast tree that
 * forwards it to every planted Tree. Planted trees live in a list guarded by its own lock. Each
 * plant copies the list into a volatile array, so logging walks a snapshot without locking. Each
 * Tree takes its one-shot thread-local tag, filters by priority, formats the message and appends
 * any stack trace before passing the result to its abstract log.
 */
package app.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Log2 {

    /**
     * Until a tree is planted the forwarding loop runs over an empty array, so calls are dropped.
     */
    public static void d(String message, Object... args) {
        broadcast.d(message, args);
    }

    public static void w(String message, Object... args) {
        broadcast.w(message, args);
    }

    public static void w(Throwable t) {
        broadcast.w(t);
    }

    /**
     * Planting the broadcast tree would make it forward to itself without end, so it is rejected.
     * The same tree can be planted twice and then receives each message twice.
     */
    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        if (tree == broadcast) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        synchronized (forest) {
            forest.add(tree);
            // The array is rebuilt while the lock is held, and readers take the volatile
            // reference, so they see either the whole old array or the whole new one.
            forestArray = forest.toArray(new Tree[forest.size()]);
        }
    }

    public Log2() {
    }

    public abstract static class Tree {
        /**
         * One-shot tag per thread: nextTag reads it and clears it, so a tag applies only to the
         * next message logged on that thread.
         */
        final ThreadLocal<String> tag = new ThreadLocal<>();

        public void d(String message, Object... args) {
            prepareLog(Log.DEBUG, null, message, args);
        }


        public void w(String message, Object... args) {
            prepareLog(Log.WARN, null, message, args);
        }

        public void w(Throwable t) {
            prepareLog(Log.WARN, t, null);
        }

        String nextTag() {
            String tag = this.tag.get();
            if (tag != null) {
                this.tag.remove();
            }
            return tag;
        }

        /**
         * String.format throws IllegalFormatException when the specifiers don't fit the args;
         * prepareLog calls this only when args is non-empty, so a bare "%" in an argument-free
         * message is logged as written.
         */
        protected String format(String message, Object[] args) {
            return String.format(message, args);
        }

        private String stackTraceToString(Throwable t) {
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }

        /**
         * Lets every priority through by default; subclasses filter by overriding this or the
         * tag-aware overload below, which delegates here.
         */
        @Deprecated
        protected boolean isLoggable(int priority) {
            return true;
        }

        protected boolean isLoggable(String tag, int priority) {
            return isLoggable(priority);
        }

        /**
         * For example, d("a=%d", 5) logs "a=5", and w(t) logs only t's stack trace. d("") with no
         * throwable logs nothing, because an empty message becomes null and is dropped.
         */
        private void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Consume tag even when message is not loggable so that next message is correctly tagged.
            String tag = nextTag();

            if (!isLoggable(tag, priority)) {
                return;
            }
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceToString(t);
            } else {
                if (args != null && args.length > 0) {
                    message = format(message, args);
                }
                if (t != null) {
                    // When there is both a message and a throwable, the trace follows the message
                    // after a newline, and t is still passed on to log.
                    message += "\n" + stackTraceToString(t);
                }
            }

            log(priority, tag, message, t);
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
    private static final Tree[] EMPTY_FOREST = new Tree[0];
    private static final List<Tree> forest = new ArrayList<>();

    
    static volatile Tree[] forestArray = EMPTY_FOREST;
    // Forwards every call to all planted trees.
    private static final Tree broadcast = new Tree() {
        @Override
        public void d(String message, Object... args) {
            for (Tree tree : forestArray) {
                tree.d(message, args);
            }
        }

        @Override
        public void w(String message, Object... args) {
            for (Tree tree : forestArray) {
                tree.w(message, args);
            }
        }

        @Override
        public void w(Throwable t) {
            for (Tree tree : forestArray) {
                tree.w(t);
            }
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Never reached through d or w, because this tree overrides them to forward rather
            // than calling prepareLog.
            throw new AssertionError("Missing override for log method.");
        }
    };
}
