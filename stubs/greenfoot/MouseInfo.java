package greenfoot;

import java.util.List;

/**
 * Stand-in for Greenfoot's MouseInfo (stubs/greenfoot): one click on the world, with the actor on top at
 * that point.
 */
public class MouseInfo
{
    private final int x;
    private final int y;
    private final int button;
    private final int clickCount;
    private final Actor actor;

    /**
     * Made by the host for each click: button 1 is the left one.
     */
    public MouseInfo(World world, int x, int y, int button, int clickCount)
    {
        this.x = x;
        this.y = y;
        this.button = button;
        this.clickCount = clickCount;
        List<Actor> actors = world.getObjectsAt(x, y, Actor.class);
        actor = actors.isEmpty() ? null : actors.get(actors.size() - 1);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getButton()
    {
        return button;
    }

    public int getClickCount()
    {
        return clickCount;
    }

    public Actor getActor()
    {
        return actor;
    }
}
