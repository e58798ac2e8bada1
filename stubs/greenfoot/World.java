package greenfoot;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Greenfoot's World (stubs/greenfoot): a background and the actors on it, and the act step
 * that the host (WorldFrame) and the tests run. A cell is one pixel, the cell size that Board uses.
 */
public abstract class World
{
    private final GreenfootImage background;
    private final List<Actor> actors = new ArrayList<Actor>();
    Component view;

    public World(int worldWidth, int worldHeight, int cellSize)
    {
        background = new GreenfootImage(worldWidth, worldHeight);
    }

    public GreenfootImage getBackground()
    {
        return background;
    }

    public void addObject(Actor object, int x, int y)
    {
        // Greenfoot first removes the actor from any world it is in. This stub does not, so adding
        // it twice lists it twice.
        object.world = this;
        object.setLocation(x, y);
        actors.add(object);
    }

    public void removeObject(Actor object)
    {
        actors.remove(object);
        object.world = null;
    }

    public void removeObjects(Collection<? extends Actor> objects)
    {
        for (Actor object : objects)
        {
            removeObject(object);
        }
    }

    /**
     * The actors of class cls, subclasses included; null means any class.
     */
    public <A> List<A> getObjects(Class<A> cls)
    {
        List<A> found = new ArrayList<A>();
        for (Actor actor : actors)
        {
            if (cls == null || cls.isInstance(actor)) found.add((A) actor);
        }
        return found;
    }

    /**
     * The actors of class cls whose image covers the point x, y.
     */
    public <A> List<A> getObjectsAt(int x, int y, Class<A> cls)
    {
        List<A> found = new ArrayList<A>();
        for (A object : getObjects(cls))
        {
            Actor actor = (Actor) object;
            BufferedImage image = actor.image.image;
            int left = actor.x - image.getWidth() / 2;
            int top = actor.y - image.getHeight() / 2;
            if (x >= left && x < left + image.getWidth() && y >= top && y < top + image.getHeight()) found.add(object);
        }
        return found;
    }

    public void repaint()
    {
        if (view != null) view.repaint();
    }

    public void act()
    {
    }

    public void started()
    {
    }

    public void stopped()
    {
    }

    /**
     * One act step: the world's act(), then the act() of each actor still in the world, with click (null
     * for none) as Greenfoot.getMouseInfo().
     */
    public void step(MouseInfo click)
    {
        Greenfoot.mouse = click;
        act();
        for (Actor actor : new ArrayList<Actor>(actors))
        {
            if (actor.world == this) actor.act();
        }
        Greenfoot.mouse = null;
    }
}
