package o2;

/** Stand-in for the chart library's line data set type (see LineChart). */
public interface d_2 {
}
