/*
 * Green game piece that watches for left clicks on itself each act cycle, offering team grün while
 * teams are still being chosen and otherwise starting a move through Figure.clicked once the board
 * allows choosing a piece.
 */
import greenfoot.Greenfoot;
import greenfoot.MouseInfo;

/**
 * Spielfigur für Team grün. 
 */


public class GreenFig extends Figure
{
    public GreenFig(){
        team = "grün";
    }
    
    public void act() 
    {
        Board MyWorld = (Board)getWorld();
        if(MyWorld != null){
            MouseInfo info = Greenfoot.getMouseInfo();
            if(info != null){
                // Player chooses a team?
                if(info.getButton() == 1 && info.getActor() == this){
                    if(MyWorld.FirstStart && MyWorld.MatchStarted == false)
                        MyWorld.PlayerChooseTeam(team, this);
                }
                
                // Choose Figure?
                if(info.getButton() == 1 && info.getClickCount() == 1 && info.getActor() == this){
                    // A move is only tried while the board accepts a piece choice.
                    if(MyWorld.CanChooseFigure) clicked();
                }
            }
        }
    }
}
