import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.MouseInfo;

/**
 * Objekt Wuerfel in der Welt: muss angeklickt werden, um die Würfelroutine zu starten.
 */


public class Wuerfel extends Actor
{
    /**
     * Runs every frame. Only a single left click on the dice starts a roll, and only while the
     * world allows rolling.
     */
    public void act() 
    {
        Board MyWorld = (Board)getWorld();
        if(MyWorld != null){
            MouseInfo info = Greenfoot.getMouseInfo();
            if(info != null){
                // Dice clicked?
                if(info.getButton() == 1 && info.getClickCount() == 1 && info.getActor() == this){
                    if(MyWorld.CanRoll) MyWorld.Roll(this);
                }
            }
        }
    }
}
