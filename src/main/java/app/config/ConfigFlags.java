package app.config;

/**
 * Three global ints, all starting at 0.
 */
public class ConfigFlags {
    public static int firstFlag = 0;
    public static int secondFlag = 0;
    public static int thirdFlag = 0;
}
