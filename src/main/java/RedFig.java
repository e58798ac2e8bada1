/*
 * Red game piece polled each act cycle for left clicks on itself; a click before the match offers
 * team rot to the board, and a single click during play starts a move through Figure.clicked.
 */
import greenfoot.Greenfoot;
import greenfoot.MouseInfo;

/**
 * Spielfigur für Team rot. 
 */


public class RedFig extends Figure
{
    public RedFig(){
        team = "rot";
        // Only this subclass sets crossedZero in its constructor.
        crossedZero = true;
    }
    
    public void act() 
    {
        Board MyWorld = (Board)getWorld();
        if(MyWorld != null){
            MouseInfo info = Greenfoot.getMouseInfo();
            if(info != null){
                // Player chooses a team?
                if(info.getButton() == 1 && info.getActor() == this){
                    // The team is only chosen on the first start before a match begins.
                    if(MyWorld.FirstStart && MyWorld.MatchStarted == false)
                        MyWorld.PlayerChooseTeam(team, this);
                }
                
                // Choose Figure?
                if(info.getButton() == 1 && info.getClickCount() == 1 && info.getActor() == this){
                    if(MyWorld.CanChooseFigure) clicked();
                }
            }
        }
    }
}
