import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.MouseInfo;
import greenfoot.World;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.JOptionPane;

/* Spielfeld für "Mensch ärgere dich nicht" */
public class Board extends World
{                                  
    boolean CanRoll; //Gibt an, ob das Spiel für ein Würfeln bereit ist
    boolean SecondRoll; //Gibt an, ob der aktive Spieler noch ein zweites Mal würfeln darf (bei 6er-Wurf)
    boolean NeedMove; //Gibt an, ob der aktive Spieler vor dem Würfeln zu einem Ziehen verpflichtet ist (bei 6er-Wurf ohne aktive Figuren)
    boolean CanChooseFigure; //Gibt an, ob das Spiel für ein Auswählen einer Figur bereit ist
    boolean FirstStart; //Gibt an, ob das Spiel zum ersten Mal gestartet wurde
    boolean MatchStarted; //Gibt an, ob das Spiel aktuell läuft
    int CurrentPlayerNumber; //Zahl zwischen 1 und 4 zur Bestimmung des aktiven Spielers
    int DiceValue; //Aktueller Würfelwert
    //Relevante Spieler-Attribute:
    int PlayerCount; //Spieler-Anzahl
    String Player1Team; //Gewählte Farbe des Spielers
    int Player1ActiveFigureCount; //Anzahl der aktiven Figuren/Spielfelder auf dem Board
    int Player1EndFigureCount; //Anzahl der Figuren des Spielers, die bereits in "trockene Tücher" gebracht wurden
    String Player2Team; //Gewählte Farbe des Spielers
    int Player2ActiveFigureCount; //Anzahl der aktiven Figuren/Spielfelder auf dem Board
    int Player2EndFigureCount; //Anzahl der Figuren des Spielers, die bereits in "trockene Tücher" gebracht wurden
    String Player3Team; //Gewählte Farbe des Spielers
    int Player3ActiveFigureCount; //Anzahl der aktiven Figuren/Spielfelder auf dem Board
    int Player3EndFigureCount; //Anzahl der Figuren des Spielers, die bereits in "trockene Tücher" gebracht wurden
    String Player4Team; //Gewählte Farbe des Spielers
    int Player4ActiveFigureCount; //Anzahl der aktiven Figuren/Spielfelder auf dem Board
    int Player4EndFigureCount; //Anzahl der Figuren des Spielers, die bereits in "trockene Tücher" gebracht wurden
    //Indizierte Arrays zum Bestimmen der Koordinaten der relevanten Spielfelder:
    int[] RedTeamHomePosX = {25, 70, 25, 70}; //Die Roten Ausgangsfelder (oberer Linker Teil des Board)
    int[] RedTeamHomePosY = {60, 60, 15, 15};
    int[] RedTeamWinPosX = {70, 115, 160, 205}; //Die Roten Gewinnfelder (von links nach rechts)
    int[] RedTeamWinPosY = {240, 240, 240, 240};
    int redStartPosIndex = 0; //Startposition der aktiven Figuren nach dem Raus-Würfeln
    int redEndPosIndex = 39; //Endposition vor Eintritt in die Gewinnfelder
    int[] BlueTeamHomePosX = {430, 475, 430, 475}; //Die Blauen Ausgangsfelder (oberer Rechter Teil des Board)
    int[] BlueTeamHomePosY = {15, 15, 60, 60};
    int[] BlueTeamWinPosX = {250, 250, 250, 250}; //Die Blauen Gewinnfelder (von oben nach unten)
    int[] BlueTeamWinPosY = {60, 105, 150, 195};
    int blueStartPosIndex = 10; //Startposition der aktiven Figuren nach dem Raus-Würfeln
    int blueEndPosIndex = 9; //Endposition vor Eintritt in die Gewinnfelder
    int[] YellowTeamHomePosX = {25, 70, 25, 70}; //Die Gelben Ausgangsfelder (unterer Linker Teil des Board)
    int[] YellowTeamHomePosY = {420, 420, 465, 465};
    int[] YellowTeamWinPosX = {250, 250, 250, 250}; //Die Gelben Gewinnfelder (von unten nach oben)
    int[] YellowTeamWinPosY = {420, 375, 330, 285};
    int yellowStartPosIndex = 30; //Startposition der aktiven Figuren nach dem Raus-Würfeln
    int yellowEndPosIndex = 29; //Endposition vor Eintritt in die Gewinnfelder
    int[] GreenTeamHomePosX = {430, 475, 430, 475}; //Die Grünen Ausgangsfelder (unterer Rechter Teil des Board)
    int[] GreenTeamHomePosY = {420, 420, 465, 465};
    int[] GreenTeamWinPosX = {430, 385, 340, 295}; //Die Grünen Gewinnfelder (von rechts nach links)
    int[] GreenTeamWinPosY = {240, 240, 240, 240};
    int greenStartPosIndex = 20; //Startposition der aktiven Figuren nach dem Raus-Würfeln
    int greenEndPosIndex = 19; //Endposition vor Eintritt in die Gewinnfelder
    //Die Koordinaten des übrigen Spielfeldes werden im Uhrzeigersinn indiziert (P0 bis P39)
    int[] BoardPosX = {25, 70, 115, 160, 205, 205, 205, 205, 205, 250, 295, 295, 295, 295, 295, 340, 385, 430, 475, 475,
        475, 430, 385, 340, 295, 295, 295, 295, 295, 250, 205, 205, 205, 205, 205, 160, 115, 70, 25, 25};
    int[] BoardPosY = {195, 195, 195, 195, 195, 150, 105, 60, 15, 15, 15, 60, 105, 150, 195, 195, 195, 195, 195, 240,
        285, 285, 285, 285, 285, 330, 375, 420, 465, 465, 465, 420, 375, 330, 285, 285, 285, 285, 285, 240};
    public Board() //Das Erstellen des Spielfeldes erzeugt auch die 1x-/Initialisierungs-Vorgänge
    {    
        // A 900 by 700 world with 1-pixel cells, so all coordinates in this class are pixels.
        super(900, 700, 1); //Auflösung 900x700
        // Clearing the text first also draws the heading. The dice is added afterwards, at 670,553
        // in the lower-right panel.
        ResetText(); //Default-Text zeichnen
        DeleteAllFigures(); //Alle Figuren entfernen
        Wuerfel dice = new Wuerfel();    //Würfel einsetzen
        addObject(dice, 670, 553);
        MatchStarted = false; //Erster Start ungestartet
        FirstStart = false;
        CanRoll = false;
        prepare();
    }
    public void DrawDefaultTexts() //Default-Zeichnung neu zeichnen (nötig nach ResetText())
    {
        DrawText("Mensch ärgere dich nicht:", 545, 20, 25f, Font.BOLD, Color.BLACK); //Überschrift
    }
    public void DrawText(String text, int xPos, int yPos, float fontSize, int style, Color color) // DrawText-Methode
    {        //            Text   Pos  Size   Format Color
        // Text is drawn straight into the background image and stays there. It disappears only
        // when the area is painted over by ResetText or ResetRollText.
        GreenfootImage bild = getBackground();
        Font font = bild.getFont();
        font = font.deriveFont(style, fontSize);
        bild.setFont(font);
        bild.setColor(color);
        bild.drawString(text, xPos, yPos);
    }
    @Override
    public void started() //An dieser Stelle nur nötig zum Starten der Partie via JOptionPane
    {
        // Cancelling the dialog returns null, and nothing starts. Text that is not a number is
        // caught and reported as an invalid player count.
        String result = JOptionPane.showInputDialog("Spieleranzahl?");
        if (result != null && result != "")
        {
            try
            {
                int playerNumber = Integer.parseInt(result);
                StartMatch(playerNumber);
            }
            catch(Exception e)
            {
                JOptionPane.showMessageDialog(null,"Ungültige Spieleranzahl!","Fehler:", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }
    
    /**
     * Paints the right-hand text panel and the lower-right panel white, then redraws the heading
     * that this painting covered.
     */
    public void ResetText() // Die Text-Felder leeren
    {
        GreenfootImage bild = getBackground();
        bild.setColor(Color.WHITE);
        bild.drawRect(503, 0,  400, 500);
        bild.fillRect(503, 0,  400, 500);
        bild.drawRect(500, 500, 400, 500);
        bild.fillRect(500, 500, 400, 500);
        DrawDefaultTexts();
    }
    /**
     * Clears only the status band at y 350 to 450, where the roll prompts are drawn at y 400.
     */
    public void ResetRollText() // Das Text-Feld für den RollStatus leeren
    {
        GreenfootImage bild = getBackground();
        bild.setColor(Color.WHITE);
        bild.drawRect(503, 350,  400, 100);
        bild.fillRect(503, 350,  400, 100);
    }
    @Override
    public void stopped() //Spiel-Stopp-Abhandlungen
    {
        // Stopping ends the match, removes all figures and clears the text. The dice stays in the
        // world.
        MatchStarted = false;
        FirstStart = false;
        CanRoll = false;
        DeleteAllFigures();
        ResetText(); //Default-Text zeichnen
    }
    @Override
    public void act() //MousePos-Ausgabe
    {
        MouseInfo info = Greenfoot.getMouseInfo();
        if (info != null)
        {
            // Mouse coordinates are printed only before a match starts. Once StartMatch sets
            // FirstStart, printing stops until stopped() clears it.
            if (FirstStart == false) //Deaktiviert nach erstem Start für die Dauer des Spiels
            {
                if (info.getButton() == 1)
                {
                    if(info.getClickCount() == 1)
                    {
                        int mouseX = info.getX();
                        int mouseY = info.getY();
                        System.out.println(mouseX);
                        System.out.println(mouseY);
                    }
                }
            }
        }
    }
    public void Roll(Wuerfel dice) //RollVorgang zur Handhabung des Würfelns
    {
        CanRoll = false; //CanRoll deaktiviert
        CanChooseFigure = true; //CanChooseFigure aktiviert
        // getRandomNumber(6) yields 0 to 5, so DiceValue is always 1 to 6. It also selects the
        // dice image würfel1 to würfel6.
        DiceValue = Greenfoot.getRandomNumber(6) + 1; //Startwert 1 statt 0
        dice.setImage("Pictures/würfel" + DiceValue + ".gif");
        repaint();
        // NeedMove follows a six that brought a figure out. That figure sits on the start field
        // and must be moved off it by this roll before any other choice is offered.
        if (NeedMove == true) //Wenn ein Ziehen gefordert ist, wird die Figur auf dem Startfeld des Spielers gezogen
        {
            CanChooseFigure = false;
            NeedMove = false;
            int startPosIndex = CalcStartPos(CurrentPlayerNumber); //Startposition des aktuellen Spielers
            // getObjectsAt with a null class returns every actor on the start field. The first one
            // is assumed to be the figure just placed there.
            List Liste = getObjectsAt(BoardPosX[startPosIndex], BoardPosY[startPosIndex], null); //Liste aller Actors auf dem Startfeld
            Figure foundFigure = (Figure)Liste.get(0); //Wenn mind. ein hit, dann muss das die Figur sein
            boolean result = RequestMovement(foundFigure, foundFigure.currentPosIndex + DiceValue, true, false);
            // If the start field cannot be cleared, the duty to move stays and the same player
            // rolls again.
            if(result == false)
            {
                NeedMove = true;
                SecondRoll = true;
            }
            else
            {
                if (DiceValue == 6)
                {
                    SecondRoll = true;
                }
                else
                {
                    SecondRoll = false;
                }
            }
            // No figure choice follows a forced move, so the turn ends here.
            NextPlayerRoll();
        }
        else //Entsprechender Figur-Aktivier-Vorgang
        {
            // Bringing a figure out is only possible while fewer than 4 of the player's figures
            // are active.
            if(GetActiveFigureCount(CurrentPlayerNumber) < 4)
            {
                if (DiceValue == 6)
                {
                    CanChooseFigure = false;
                    NeedMove = true;
                    // The count rises before the figure is placed, so a capture on the start field
                    // during the move below already sees the new count.
                    SetActiveFigureCount(CurrentPlayerNumber, GetActiveFigureCount(CurrentPlayerNumber) + 1);
                    JOptionPane.showMessageDialog(null,"Eine Figur wurde rausgewürfelt!","Hinweis:", JOptionPane.INFORMATION_MESSAGE);
                    int[] currentHomePosX = GetCurrentHomePosX(CurrentPlayerNumber);
                    int[] currentHomePosY = GetCurrentHomePosY(CurrentPlayerNumber);
                    // The home slots are searched in order 0 to 3, and the first occupied slot
                    // gives the figure to bring out.
                    for (int z = 0; z <= 3; z += 1) //Die erste Figur im Ausgangsstall wird genommen
                    {
                        List Liste = getObjectsAt(currentHomePosX[z], currentHomePosY[z], null);
                        if(Liste.size() > 0)
                        {
                            Figure foundFigure = (Figure)Liste.get(0); //Wenn mind. ein hit, dann muss das die Figur sein
                            int startPosIndex = CalcStartPos(CurrentPlayerNumber); //Startposition des aktuellen Spielers
                            foundFigure.isActive = true;
                            // forced is true, so a blocked start field shows no dialog. An enemy
                            // figure on it is captured by RequestMovement. An own figure on it
                            // blocks the move, and the figure stays in its home slot.
                            if (RequestMovement(foundFigure, startPosIndex, true, false) == true)
                            {
                                removeObjects(getObjectsAt(currentHomePosX[z], currentHomePosY[z], null));
                            }
                            else //Startfeld mit eigener Figur belegt: Figur bleibt im Ausgangsstall
                            {
                                foundFigure.isActive = false;
                                SetActiveFigureCount(CurrentPlayerNumber, GetActiveFigureCount(CurrentPlayerNumber) - 1);
                            }
                            break;
                        }
                    }
                    // A six always grants a second roll, which then carries out the forced move
                    // from the start field.
                    SecondRoll = true;
                    NextPlayerRoll();
                }
                else //Ohne aktive Figur: ein weiterer Versuch, danach ist der nächste Spieler dran
                {
                    // With no active figure and no six, SecondRoll toggles. A player with nothing
                    // on the board gets two tries, and then the turn passes on.
                    if (GetActiveFigureCount(CurrentPlayerNumber) == 0)
                    {
                        CanChooseFigure = false;
                        if (SecondRoll == false)
                        {
                            SecondRoll = true;
                        }
                        else
                        {
                            SecondRoll = false;
                        }
                        NextPlayerRoll();
                    }
                }
            }
        }
        // Reached when the player has active figures and must pick one. Every active figure of the
        // current player is tested with tryOnly. If none can move, the player is blocked and the
        // turn passes, though a six still gives another roll.
        if(CanChooseFigure == true)
        {
            List Liste = getObjects(Figure.class); //Liste abrufen aller Figuren
            boolean foundMove = false;
            if (Liste.size() > 0) {
                for (int figureNumber = 1; figureNumber <= Liste.size(); figureNumber++)
                {
                    Figure foundFigure = (Figure)Liste.get(figureNumber - 1);
                    if (CurrentPlayerNumber == GetPlayerIdByTeamName(foundFigure.team) && foundFigure.isActive == true && RequestMovement(foundFigure, foundFigure.currentPosIndex + DiceValue, false, true) == true)
                    {
                        foundMove = true;
                    }
                }
            }
            if (foundMove == true)
            {
                ResetRollText(); //Status zurücksetzen
                DrawText("Spieler " + CurrentPlayerNumber + ": Bitte Spielfigur auswählen zum Ziehen.", 520, 400, 15f, Font.BOLD, Color.BLACK);
            }
            else
            {
                if (DiceValue == 6)
                {
                    SecondRoll = true;
                }
                else
                {
                    SecondRoll = false;
                }
                JOptionPane.showMessageDialog(null,"Spieler " + CurrentPlayerNumber + " ist blockiert!","Hinweis:", JOptionPane.INFORMATION_MESSAGE);
                NextPlayerRoll();
            }
        }
    }
    /**
     * Only 2 to 4 players are accepted. All counters and team names are reset. One figure of each
     * colour is set out at y 600 for the colour choice, and the dice image is cleared.
     */
    public void StartMatch(int players) //Spieler sind gleich Farben. Farbenwahl über NextPlayerSelect() & PlayerChooseTeam()
    {
        MatchStarted = false;
        if (players >= 2 && players <= 4)
        {
            PlayerCount = players;
            FirstStart = true;
            CanRoll = false;
            CurrentPlayerNumber = 1;
            SecondRoll = false;
            NeedMove = false;
            //Relevante Spieler-Attribute:
            Player1Team = "";
            Player1ActiveFigureCount = 0;
            Player1EndFigureCount = 0;
            Player2Team = "";
            Player2ActiveFigureCount = 0;
            Player2EndFigureCount = 0;
            Player3Team = "";
            Player3ActiveFigureCount = 0;
            Player3EndFigureCount = 0;
            Player4Team = "";
            Player4ActiveFigureCount = 0;
            Player4EndFigureCount = 0;
            //Zurücksetzen und Figuren zur Farbwahl einsetzen:
            DeleteAllFigures();
            RedFig redf = new RedFig();
            addObject(redf, 30, 600);
            GreenFig greenf = new GreenFig();
            addObject(greenf, 70, 600);
            YellowFig yellowf = new YellowFig();
            addObject(yellowf, 110, 600);
            BlueFig bluef = new BlueFig();
            addObject(bluef, 150, 600);
            //Würfel-Reset:
            List Liste = getObjects(Wuerfel.class); //Liste abrufen aller Würfel
            // Assumes the dice placed in the constructor is still in the world.
            Wuerfel dice = (Wuerfel)Liste.get(0);
            dice.setImage("Pictures/würfel0.gif");
            repaint();
            NextPlayerSelect(); //Farbenwahl
        }
        else
        {
            JOptionPane.showMessageDialog(null,"Ungültige Spieleranzahl!","Fehler:", JOptionPane.INFORMATION_MESSAGE);
        }
    }
    public void NextPlayerSelect() //Aufforderung zur Farbenwahl
    {
        JOptionPane.showMessageDialog(null,"Spieler " + CurrentPlayerNumber + ": Bitte Farbe auswählen durch anklicken einer Spielfigur!","Farbauswahl", JOptionPane.INFORMATION_MESSAGE);
    }
    public void NextPlayerRoll() //Nächster Spieler bzw. erneutes Würfeln
    {
        ResetRollText(); //Status zurücksetzen
        // While SecondRoll is set, the same player keeps the turn. Otherwise play passes on and
        // wraps from PlayerCount back to 1. Example with 3 players: 1, 2, 3, 1.
        if (SecondRoll == false) //Kein SwitchPlayer bei erneutem Würfeln
        {
            if (CurrentPlayerNumber == PlayerCount)
            {
                CurrentPlayerNumber = 1;
            }
            else
            {
                CurrentPlayerNumber++;
            }
            DrawText("Spieler " + CurrentPlayerNumber + ": Bitte würfeln!", 520, 400, 15f, Font.BOLD, Color.BLACK);
        }
        else
        {
            DrawText("Spieler " + CurrentPlayerNumber + ": Bitte nochmal würfeln!", 520, 400, 15f, Font.BOLD, Color.BLACK);
        }
        List Liste = getObjects(Wuerfel.class); //Liste abrufen aller Würfel
        Wuerfel dice = (Wuerfel)Liste.get(0);
        dice.setImage("Pictures/würfel0.gif"); 
        repaint();
        // Rolling is only enabled after the prompt is drawn and the dice image is reset to
        // würfel0.
        CanRoll = true;
        CanChooseFigure = false; //Figurwahl erst wieder nach dem Würfeln
    }
    public void PlayerChooseTeam(String teamName, Actor figure) //Funktion der Team-Wahl + einsetzen (in-)aktiver Figuren
    {
        switch (CurrentPlayerNumber)
        {
            case 1:
            Player1Team = teamName;
            DrawText("Spieler 1: " + teamName, 505, 150, 15f, Font.BOLD, Color.BLACK);
            break;
            case 2:
            Player2Team = teamName;
            DrawText("Spieler 2: " + teamName, 505, 170, 15f, Font.BOLD, Color.BLACK);
            break;
            case 3:
            Player3Team = teamName;
            DrawText("Spieler 3: " + teamName, 505, 190, 15f, Font.BOLD, Color.BLACK);
            break;
            case 4:
            Player4Team = teamName;
            DrawText("Spieler 4: " + teamName, 505, 210, 15f, Font.BOLD, Color.BLACK);
            break;
        }
        // After the last player has chosen, PrepareBoard clears every figure anyway, so the
        // clicked figure is not removed here. For earlier players, removing the clicked figure
        // keeps that colour from being chosen again.
        if (CurrentPlayerNumber == PlayerCount)
        {
            PrepareBoard(); //Figuren an die Startpositionen setzen
        }
        else
        {
            CurrentPlayerNumber++;
            removeObject(figure);
            repaint();
            NextPlayerSelect();
        }
    }
    public void PrepareBoard() //Figuren an die Startpositionen setzen und Partie starten
    {
        DeleteAllFigures();
        for(int playerNumber = 1; playerNumber <= PlayerCount; playerNumber++)
        {
            CheckFiguresOnBoard(playerNumber);
        }
        MatchStarted = true;
        // Set to 0 so that the NextPlayerRoll call below, with SecondRoll false from StartMatch,
        // advances to player 1.
        CurrentPlayerNumber = 0;
        NextPlayerRoll();
    }
    public void DeleteAllFigures() //Alle Spielfiguren löschen
    {
        removeObjects(getObjects(RedFig.class));
        removeObjects(getObjects(GreenFig.class));
        removeObjects(getObjects(YellowFig.class));
        removeObjects(getObjects(BlueFig.class));
    }
    /**
     * All four home fields are cleared first.
     * Then 4 minus the active count new figures are placed in the first slots. Example: with 1
     * active figure, slots 0 to 2 are filled and slot 3 stays empty.
     */
    public void CheckFiguresOnBoard(int playerNumber) //Nicht aktive Figuren des Spielers in den Ausgangsfeldern (neu) einsetzen
    {
        String currentTeam = "rot";
        int currentFigureCount = 0;
        Actor newFigure1 = new RedFig();
        Actor newFigure2 = new RedFig();
        Actor newFigure3 = new RedFig();
        Actor newFigure4 = new RedFig();
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        // The active count decides how many figures belong at home. Finished figures are still
        // counted as active here.
        currentFigureCount = GetActiveFigureCount(playerNumber);
        int[] currentHomePosX; //Je nach Team ein anderer Array 
        int[] currentHomePosY;
        if (currentTeam == "rot")
        {
            currentHomePosX = RedTeamHomePosX;
            currentHomePosY = RedTeamHomePosY;
            newFigure1 = new RedFig();
            newFigure2 = new RedFig();
            newFigure3 = new RedFig();
            newFigure4 = new RedFig();
        }
        else if(currentTeam == "grün")
        {
            currentHomePosX = GreenTeamHomePosX;
            currentHomePosY = GreenTeamHomePosY;
            newFigure1 = new GreenFig();
            newFigure2 = new GreenFig();
            newFigure3 = new GreenFig();
            newFigure4 = new GreenFig();
        }
        else if(currentTeam == "gelb")
        {
            currentHomePosX = YellowTeamHomePosX;
            currentHomePosY = YellowTeamHomePosY;
            newFigure1 = new YellowFig();
            newFigure2 = new YellowFig();
            newFigure3 = new YellowFig();
            newFigure4 = new YellowFig();
        }
        else
        {
            currentHomePosX = BlueTeamHomePosX;
            currentHomePosY = BlueTeamHomePosY;
            newFigure1 = new BlueFig();
            newFigure2 = new BlueFig();
            newFigure3 = new BlueFig();
            newFigure4 = new BlueFig();
        }
        // With all 4 figures active, the home fields are left as they are.
        if (4 - currentFigureCount > 0) 
        {
            for(int PosNumber = 0; PosNumber <= 3; PosNumber++)
            {
                removeObjects(getObjectsAt(currentHomePosX[PosNumber], currentHomePosY[PosNumber], null));
            }
            for(int PosNumber = 1; PosNumber <= 4 - currentFigureCount; PosNumber++) //Ggf. "gelöschte" Figuren ersetzen
            {
                switch(PosNumber)
                {
                    case 1:
                    addObject(newFigure1, currentHomePosX[PosNumber - 1], currentHomePosY[PosNumber - 1]);
                    break;
                    case 2:
                    addObject(newFigure2, currentHomePosX[PosNumber - 1], currentHomePosY[PosNumber - 1]);
                    break;
                    case 3:
                    addObject(newFigure3, currentHomePosX[PosNumber - 1], currentHomePosY[PosNumber - 1]);
                    break;
                    case 4:
                    addObject(newFigure4, currentHomePosX[PosNumber - 1], currentHomePosY[PosNumber - 1]);
                    break;
                }
            }
        }
    }
    /**
     * A number outside 1 to 4 returns 0.
     */
    public int GetActiveFigureCount(int playerNumber) // Anzahl aktiver Figuren des Spielers
    {
        switch(playerNumber)
        {
            case 1:
            return Player1ActiveFigureCount;
            case 2:
            return Player2ActiveFigureCount;
            case 3:
            return Player3ActiveFigureCount;
            case 4:
            return Player4ActiveFigureCount;
        }
        return 0;
    }
    public void SetActiveFigureCount(int playerNumber, int newCount)
    {
        switch(playerNumber)
        {
            case 1:
            Player1ActiveFigureCount = newCount;
            break;
            case 2:
            Player2ActiveFigureCount = newCount;
            break;
            case 3:
            Player3ActiveFigureCount = newCount;
            break;
            case 4:
            Player4ActiveFigureCount = newCount;
            break;
        }
    }
    /**
     * A player number outside 1 to 4 keeps the preset "rot" and gets the red arrays. The same
     * holds for the other team lookups below.
     */
    public int[] GetCurrentHomePosX(int playerNumber) // X-Koordinaten der Ausgangsfelder des Spielers
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        int[] currentHomePosX; //Je nach Team ein anderer Array
        if (currentTeam == "rot")
        {
            currentHomePosX = RedTeamHomePosX;
        }
        else if(currentTeam == "grün")
        {
            currentHomePosX = GreenTeamHomePosX;
        }
        else if(currentTeam == "gelb")
        {
            currentHomePosX = YellowTeamHomePosX;
        }
        else
        {
            currentHomePosX = BlueTeamHomePosX;
        }
        return currentHomePosX;
    }
    public int[] GetCurrentHomePosY(int playerNumber)
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        int[] currentHomePosY; //Je nach Team ein anderer Array
        if (currentTeam == "rot")
        {
            currentHomePosY = RedTeamHomePosY;
        }
        else if(currentTeam == "grün")
        {
            currentHomePosY = GreenTeamHomePosY;
        }
        else if(currentTeam == "gelb")
        {
            currentHomePosY = YellowTeamHomePosY;
        }
        else
        {
            currentHomePosY = BlueTeamHomePosY;
        }
        return currentHomePosY;
    }
    /**
     * Returns the board index where this player's figures enter the ring: 0, 10, 20 or 30.
     */
    public int CalcStartPos(int playerNumber) // PlayerNumberToTeamNameToTeamStartPosIndex
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        if (currentTeam == "rot")
        {
            return redStartPosIndex;
        }
        else if(currentTeam == "grün")
        {
            return greenStartPosIndex;
        }
        else if(currentTeam == "gelb")
        {
            return yellowStartPosIndex;
        }
        else
        {
            return blueStartPosIndex;
        }
    }
    public int[] GetWinPosX(int playerNumber)
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        int[] WinPosX; // Je nach Team ein anderer Array
        if (currentTeam == "rot")
        {
            WinPosX = RedTeamWinPosX;
        }
        else if(currentTeam == "grün")
        {
            WinPosX = GreenTeamWinPosX;
        }
        else if(currentTeam == "gelb")
        {
            WinPosX = YellowTeamWinPosX;
        }
        else
        {
            WinPosX = BlueTeamWinPosX;
        }
        return WinPosX;
    }
    public int[] GetWinPosY(int playerNumber)
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        int[] WinPosY; //Je nach Team ein anderer Array
        if (currentTeam == "rot")
        {
            WinPosY = RedTeamWinPosY;
        }
        else if(currentTeam == "grün")
        {
            WinPosY = GreenTeamWinPosY;
        }
        else if(currentTeam == "gelb")
        {
            WinPosY = YellowTeamWinPosY;
        }
        else
        {
            WinPosY = BlueTeamWinPosY;
        }
        return WinPosY;
    }
    /**
     * Returns the last ring index before the player's win fields. It is always one field before
     * the team's start index, modulo 40.
     */
    public int CalcFinalPos(int playerNumber)
    {
        String currentTeam = "rot";
        switch (playerNumber)
        {
            case 1:
            currentTeam = Player1Team;
            break;
            case 2:
            currentTeam = Player2Team;
            break;
            case 3:
            currentTeam = Player3Team;
            break;
            case 4:
            currentTeam = Player4Team;
            break;
        }
        if (currentTeam == "rot")
        {
            return redEndPosIndex;
        }
        else if(currentTeam == "grün")
        {
            return greenEndPosIndex;
        }
        else if(currentTeam == "gelb")
        {
            return yellowEndPosIndex;
        }
        else
        {
            return blueEndPosIndex;
        }
    }
    /**
     * Moves a figure to the board index targetPosIndex and returns true if the move was made, or
     * would be made when tryOnly is set. With tryOnly no figure is moved, captured or counted and
     * no dialog is shown, so Roll can test every figure safely. forced only silences the
     * "Ungültiger Zug!" dialog; a blocked move still returns false.
     */
    public boolean RequestMovement(Figure figure, int targetPosIndex, boolean forced, boolean tryOnly) //Methode zum Verschieben von Figuren
    //True als Rückgabewert bei Verschiebe-Erfolg/-Durchführung (false bei Blockade)
    //forced unterdrückt die Fehlermeldung (bei initialem Rausziehen und Zwang-Ziehen)
    //tryOnly prüft nur, ob der Zug möglich ist, ohne ihn auszuführen
    {
        int finalPosIndex = targetPosIndex;
        boolean CanMove = true;
        boolean crossedZero = false;
        int targetFinalPosIndex = CalcFinalPos(GetPlayerIdByTeamName(figure.team)); //Letztes Feld vor den Gewinnfeldern des Teams
        // A figure enters its win fields only once it has crossed index 0 and its target lies past
        // its team's end index. Red starts on 0 and ends on 39, so RedFig sets its flag from the
        // start. Without the flag, a blue figure starting on 10 would already be past
        // its end index 9.
        if (targetPosIndex > targetFinalPosIndex && figure.crossedZero == true)  //Mutmasslicher Gewinnfeld-Eintritt
        {
            // Worked example for blue (end index 9): a figure on 7 with crossedZero rolls 4, so
            // the target is 11 and this gives 11 - 9 = 2 steps. With currentEndPosIndex 0 that
            // makes 2, and the figure lands on WinPos[1].
            finalPosIndex = targetPosIndex - targetFinalPosIndex; //Anzahl der Schritte über das letzte Feld hinaus
            finalPosIndex = figure.currentEndPosIndex + finalPosIndex; //plus das bisher erreichte Gewinnfeld
            // A result above 4 overshoots the last win field. It skips this block, shows the error
            // unless forced or tryOnly is set, and returns false.
            if (finalPosIndex <= 4) //Nur 4 Gewinnfelder
            {
                //Liest den WinPosX/Y-Array des Teams:
                int[] WinPosX = GetWinPosX(GetPlayerIdByTeamName(figure.team));
                int[] WinPosY = GetWinPosY(GetPlayerIdByTeamName(figure.team));
                List Liste = getObjectsAt(WinPosX[finalPosIndex - 1], WinPosY[finalPosIndex - 1], null); //Liste aller auf dem entsprechenden Gewinnfeld befindlichen Actors
                if (Liste.size() == 0) //Blockier-Beachtung, bei Frei-Feldern: Fortfahren
                {
                    if (tryOnly == false) //Zug nur ausführen, wenn nicht nur geprüft wird
                    {
                        figure.setLocation(WinPosX[finalPosIndex - 1], WinPosY[finalPosIndex - 1]);
                        // currentPosIndex is pinned to the end index, so the next roll's target is
                        // end index + dice. The step count then equals the dice value, and it is
                        // added to the stored currentEndPosIndex.
                        figure.currentPosIndex = targetFinalPosIndex;
                        // The finish count rises only on first entry, when currentEndPosIndex is
                        // still 0. Moves inside the win fields never count the same figure twice.
                        if (figure.currentEndPosIndex == 0) //Figur erreicht erstmals die Gewinnfelder
                        {
                            int CurrentPlayerEndFigureCount = 0;
                            switch (GetPlayerIdByTeamName(figure.team))
                            {
                                case 1:
                                Player1EndFigureCount++;
                                CurrentPlayerEndFigureCount = Player1EndFigureCount;
                                break;
                                case 2:
                                Player2EndFigureCount++;
                                CurrentPlayerEndFigureCount = Player2EndFigureCount;
                                break;
                                case 3:
                                Player3EndFigureCount++;
                                CurrentPlayerEndFigureCount = Player3EndFigureCount;
                                break;
                                case 4:
                                Player4EndFigureCount++;
                                CurrentPlayerEndFigureCount = Player4EndFigureCount;
                                break;
                            }
                            // Four finished figures mean the player has won. The message is only
                            // drawn; no flag is changed, so play is not stopped here.
                            if (CurrentPlayerEndFigureCount == 4)
                            {
                                DrawText("SPIELER " + GetPlayerIdByTeamName(figure.team) + " HAT GEWONNEN!!!", 500, 500, 27f, Font.BOLD, Color.RED);
                            }
                        }
                        // Set after the first-entry check, because that check reads the old value
                        // 0.
                        figure.currentEndPosIndex = finalPosIndex;
                    }
                    return true;
                }
            }
            if (forced == false && tryOnly == false){JOptionPane.showMessageDialog(null,"Ungültiger Zug!","Fehler:", JOptionPane.INFORMATION_MESSAGE);}
        }
        else //Bewegungshandlungen auf dem Gesamtspielfeld
        {
            // The ring has 40 fields (0 to 39). The largest target is 39 + 6 = 45, which wraps to
            // 5. The wrap sets crossedZero, which later enables entry into the win fields.
            if (targetPosIndex > 39) //Über Index 39 hinaus: Zählung wieder bei 0 beginnen
            {
                finalPosIndex = targetPosIndex - 40;
                crossedZero = true;
            }
            List Liste = getObjectsAt(BoardPosX[finalPosIndex], BoardPosY[finalPosIndex], null); //Holt alle auf dem Zielfeld befindlichen Objekte
            // The first actor on the target field is taken to be a figure. A field holding a
            // figure of the same team blocks the move. A field holding another team's figure means
            // that figure is captured.
            if (Liste.size() > 0) //Das Verschwindenlassen einer Figur eines anderen Teams
            {
                Figure foundFigure = (Figure)Liste.get(0); //Wenn mind. ein hit, dann muss das die Figur sein
                if (foundFigure.team == figure.team) //GleicherFigurenCheck
                {
                    CanMove = false;
                    if (forced == false && tryOnly == false){JOptionPane.showMessageDialog(null,"Ungültiger Zug!","Fehler:", JOptionPane.INFORMATION_MESSAGE);}
                }
                else //Bei UngleicherFiguren. FremdTeamCheck
                {
                    // The capture runs before the moving figure is placed. The captured figure is
                    // removed, its owner's active count drops by one, and CheckFiguresOnBoard
                    // rebuilds that owner's home fields with one more figure.
                    if (tryOnly == false) //Nur wenn der Zug tatsächlich ausgeführt wird
                    {
                        int enemyPlayerId = GetPlayerIdByTeamName(foundFigure.team);
                        foundFigure.isActive = false;
                        removeObject(foundFigure);
                        SetActiveFigureCount(enemyPlayerId, GetActiveFigureCount(enemyPlayerId) - 1);
                        CheckFiguresOnBoard(enemyPlayerId);
                    }
                }
            }
            if (CanMove == true)
            {
                if (tryOnly == false)
                {
                    figure.setLocation(BoardPosX[finalPosIndex], BoardPosY[finalPosIndex]); //Setzt Figur auf die neue Position
                    // Only the wrapped index 0 to 39 is stored, so BoardPosX/Y lookups stay within
                    // bounds.
                    figure.currentPosIndex = finalPosIndex; //Setzt die neue Positionsindexzahl, was z.B. für die Ankunftsbeachtung der Gewinnfelder wichtig ist
                    if (crossedZero == true) //Setzt die Durchbrechung/Passierung des Nullfeldes
                    {
                        figure.crossedZero = true;
                    }
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only players 1 to PlayerCount are searched. A colour no player chose returns 0, and the
     * lookups treat player 0 as red.
     */
    public int GetPlayerIdByTeamName(String teamName)
    {
        for(int playerNumber = 1; playerNumber <= PlayerCount; playerNumber++)
        {
            String currentTeam = "rot";
            switch (playerNumber)
            {
                case 1:
                currentTeam = Player1Team;
                break;
                case 2:
                currentTeam = Player2Team;
                break;
                case 3:
                currentTeam = Player3Team;
                break;
                case 4:
                currentTeam = Player4Team;
                break;
            }
            if (currentTeam == teamName) return playerNumber;
        }
        return 0; //Team keinem Spieler zugeordnet
    }
    private void prepare()
    {

    }
}
