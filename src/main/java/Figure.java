/*
 * Shared base for the colored pieces: each subclass sets its team and forwards clicks to clicked,
 * which moves the piece forward by the dice value when it belongs to the player on turn, then
 * passes control back to the board.
 */
import greenfoot.Actor;

/**
 * Klasse definiert global alle Eigenschaften einer Spielfigur
 */

public class Figure extends Actor
{
    String team;
    int currentPosIndex;
    boolean isActive = false;
    boolean crossedZero = false; // red figures start with this already set
    int currentEndPosIndex = 0;
    
    public void act(){
        
    }
    
    public void clicked(){
        if(isActive == false) return;
        Board MyWorld = (Board)getWorld();
        if(MyWorld != null){
            String currentTeam = "rot";
            // Player numbers 1 to 4 map to their chosen team; any other number keeps the default
            // rot.
            switch(MyWorld.CurrentPlayerNumber){
                case 1: currentTeam = MyWorld.Player1Team; 
                break;
                case 2: currentTeam = MyWorld.Player2Team;
                break;
                case 3: currentTeam = MyWorld.Player3Team;
                break;
                case 4: currentTeam = MyWorld.Player4Team;
                break;
            }
            
            if(currentTeam == team){
                // The target is the current position plus the dice, e.g. 10 + 4 = 14, and the
                // board decides whether that move is accepted.
                boolean result = MyWorld.RequestMovement(this, currentPosIndex + MyWorld.DiceValue, false, false);
                if(result){
                    // A six leaves SecondRoll set for the following NextPlayerRoll; any other
                    // value clears it.
                    if(MyWorld.DiceValue == 6){
                        MyWorld.SecondRoll = true;
                    }else{
                        MyWorld.SecondRoll = false;
                    }
                    MyWorld.NextPlayerRoll();
                }
            }
        }
    }
}
