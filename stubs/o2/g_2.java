package o2;

import java.util.List;

/**
 * Stand-in for the chart library's line data set (see LineChart): a colours, x line width, o the
 * entries, p/q the y max/min and r/s the x max/min; the other fields are style that is kept.
 */
public class g_2 implements d_2 {
    public List<Integer> a, b, z;
    public String c;
    public int d, g, t, y, A;
    public boolean e, j, k, n, u, v, E, F;
    public float h, i, m, w, x, B, C, D;
    public w2.c_2 l;
    public List<e_2> o;
    public float p, q, r, s;

    /** Widens the bounds by an entry. */
    public void a(e_2 entry) {
        p = Math.max(p, entry.y);
        q = Math.min(q, entry.y);
        r = Math.max(r, entry.A);
        s = Math.min(s, entry.A);
    }
}
