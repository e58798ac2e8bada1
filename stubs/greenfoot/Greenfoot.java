package greenfoot;

import java.util.Random;

/**
 * Stand-in for Greenfoot's Greenfoot class (stubs/greenfoot): the click of the current act step and
 * random numbers.
 */
public class Greenfoot
{
    static MouseInfo mouse;
    private static Random random = new Random();

    /**
     * The click since the last act step, else null.
     */
    public static MouseInfo getMouseInfo()
    {
        return mouse;
    }

    /**
     * A number from 0 to limit - 1.
     */
    public static int getRandomNumber(int limit)
    {
        return random.nextInt(limit);
    }

    /**
     * Lets a test fix the numbers.
     */
    public static void setRandom(Random newRandom)
    {
        // Greenfoot itself has no such setter.
        random = newRandom;
    }
}
