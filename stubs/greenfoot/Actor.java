package greenfoot;

import java.awt.Color;

/**
 * Stand-in for Greenfoot's Actor (stubs/greenfoot): an object in a world, at a location, with an image
 * centred on it. Until an image is set, it shows a plain 30 x 30 placeholder square.
 */
public abstract class Actor
{
    World world;
    int x;
    int y;
    GreenfootImage image = new GreenfootImage(30, 30);

    {
        image.setColor(Color.GRAY);
        image.fillRect(0, 0, 30, 30);
    }

    public void act()
    {
    }

    public World getWorld()
    {
        return world;
    }

    public void setLocation(int x, int y)
    {
        // Stores any point; Greenfoot needs a world and keeps actors inside it.
        this.x = x;
        this.y = y;
    }

    public void setImage(String fileName)
    {
        image = new GreenfootImage(fileName);
    }
}
