package o2;

import java.util.List;

/**
 * Stand-in for the chart library's line data (see LineChart): a/b the y max/min, c/d the x
 * max/min, e/f the left axis max/min, g/h the right axis max/min, i the data sets.
 */
public class f_2 {
    public float a, b, c, d, e, f, g, h;
    public List<d_2> i;

    /** Widens the bounds by a set; every set is on the left axis. */
    public void c(d_2 set) {
        g_2 s = (g_2) set;
        a = Math.max(a, s.p);
        b = Math.min(b, s.q);
        c = Math.max(c, s.r);
        d = Math.min(d, s.s);
        e = Math.max(e, s.p);
        f = Math.min(f, s.q);
    }

    /** The set at index, or null where there is none. */
    public d_2 d(int index) {
        return index >= 0 && index < i.size() ? i.get(index) : null;
    }

    /** Adds an entry to set 0 and widens the bounds of both. */
    public void a(e_2 entry) {
        g_2 set = (g_2) i.get(0);
        set.o.add(entry);
        set.a(entry);
        c(set);
    }

    /** Works the bounds out again from all sets. */
    public void b() {
        a = c = e = g = -Float.MAX_VALUE;
        b = d = f = h = Float.MAX_VALUE;
        for (d_2 set : i) c(set);
    }

    /** The number of entries in all sets. */
    public int e() {
        int count = 0;
        for (d_2 set : i) count += ((g_2) set).o.size();
        return count;
    }
}
