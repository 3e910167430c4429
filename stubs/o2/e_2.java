package o2;

/** Stand-in for the chart library's entry (see LineChart): z data, y value, A x. */
public class e_2 {
    public Object z;
    public float y;
    public float A;
}
