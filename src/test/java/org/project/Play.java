/*
 * Test helper: plays the game through System.in and System.out. Each read call hands over one
 * line, as a terminal does, chosen by a strategy from the text printed since the previous read
 * (colours stripped). A null line ends the input, and the game's Scanner then throws
 * NoSuchElementException, which ends the run.
 */
package org.project;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Play extends InputStream {
    /** The player's status line in combat: HP, max HP, mana, max mana. */
    public static final Pattern STATUS = Pattern.compile("\\[Bob - (-?\\d+)/(\\d+) HP \\| (\\d+)/(\\d+) Mana]");

    private final Printed out = new Printed();
    private final Function<String, String> strategy;
    private byte[] line = new byte[0];
    private int pos;
    private int seen;
    private int reads;

    private Play(Function<String, String> strategy) {
        this.strategy = strategy;
    }

    /** Runs the game on the strategy's lines and returns all that it printed. */
    public static String run(Function<String, String> strategy, Runnable game) {
        Play in = new Play(strategy);
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        System.setIn(in);
        System.setOut(new PrintStream(in.out, true));
        try {
            game.run();
        } catch (NoSuchElementException endOfInput) {
            // the strategy had no more lines
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return plain(in.out.since(0));
    }

    public static Function<String, String> lines(String... lines) {
        Iterator<String> next = List.of(lines).iterator();
        return printed -> next.hasNext() ? next.next() : null;
    }

    /** Answers the name and class prompts, then hands combat turns and all else to the two. */
    public static Function<String, String> player(String cls, Function<String, String> elsewhere,
                                                  Function<String, String> turn) {
        return printed -> printed.contains("enter your name") ? "Bob"
                : printed.contains("Choos your character") ? cls
                : printed.contains("Your turn:") ? turn.apply(printed)
                : elsewhere.apply(printed);
    }

    /** The last player status line in the text. */
    public static int[] status(String printed) {
        Matcher m = STATUS.matcher(printed);
        int[] s = null;
        while (m.find()) {
            s = new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4))};
        }
        return s;
    }

    public static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private static String plain(String s) {
        return s.replaceAll("\u001B\\[[0-9;]*m", "");
    }

    @Override
    public int read() {
        byte[] b = new byte[1];
        return read(b, 0, 1) < 0 ? -1 : b[0];
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (pos == line.length) {
            String printed = plain(out.since(seen));
            seen = out.size();
            String next = ++reads > 20000 ? null : strategy.apply(printed);
            if (next == null) {
                return -1;
            }
            line = (next + "\n").getBytes();
            pos = 0;
        }
        int n = Math.min(len, line.length - pos);
        System.arraycopy(line, pos, b, off, n);
        pos += n;
        return n;
    }

    private static final class Printed extends ByteArrayOutputStream {
        synchronized String since(int from) {
            return new String(buf, from, count - from);
        }
    }
}
