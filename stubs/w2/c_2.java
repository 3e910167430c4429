package w2;

/** Stand-in for the chart library's value formatter (see LineChart): a is the digits. */
public class c_2 {
    public final int a;

    public c_2(int a) {
        this.a = a;
    }
}
