/*
 * Drives a Board as the window would, one act step per click, with each click wrapped in a
 * MouseInfo and passed to board.step. The helpers share the board field and the static lists of
 * Dialoge: wuerfle fixes the random source before clicking the die, zweiSpieler answers the
 * player-count prompt and picks red and blue, and rotHeraus brings a red figure out. Tests read
 * positions through getObjectsAt at the board's field coordinates, and they check drawn text by
 * reading pixel colours of the background image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.MouseInfo;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/**
 * Spielt das Board, wie das Fenster es tut: ein Klick, dann ein Act-Schritt.
 */
public class BoardTest
{
    /**
     * A new Board for each test, so no figures or turn state carry over from an earlier test.
     */
    Board board;

    @Before
    public void neuesBoard()
    {
        board = new Board();
        // texte is static and would keep messages from earlier tests; letzterText and the
        // frequency count in the tests expect it to start empty.
        Dialoge.texte.clear();
    }

    void klick(int x, int y)
    {
        // The stub MouseInfo finds the topmost actor at x, y when it is built, so a click on a
        // field holding a figure reaches the board with that figure as its actor.
        board.step(new MouseInfo(board, x, y, 1, 1));
    }

    void klickAuf(int feld)
    {
        // feld indexes the ring of playing fields, whose centres are in BoardPosX and BoardPosY.
        klick(board.BoardPosX[feld], board.BoardPosY[feld]);
    }

    void wuerfle(int augen)
    {
        Greenfoot.setRandom(new Random()
        {
            // Returns augen - 1 for any bound, so every getRandomNumber call gives augen - 1 until
            // the next wuerfle; wuerfle(6) gives 5 on each call.
            public int nextInt(int bound)
            {
                return augen - 1;
            }
        });
        // 670, 553 lies on the die, the grey pixel that FensterTest checks.
        klick(670, 553);
    }

    Figure figurAuf(int feld)
    {
        // get(0) throws if no figure stands on the field, so a call also fails the test when the
        // field is empty.
        return board.getObjectsAt(board.BoardPosX[feld], board.BoardPosY[feld], Figure.class).get(0);
    }

    /** Spieler 1 wählt rot, Spieler 2 blau. */
    void zweiSpieler()
    {
        // The answer must be queued before started(), because Dialoge takes it from the queue when
        // the input dialog opens.
        Dialoge.antworten.add("2");
        board.started();
        // Picks the red choice figure for player 1 and then the blue one for player 2, at the x
        // positions that the four-player test checks.
        klick(30, 600);
        klick(150, 600);
    }

    /** Rot würfelt eine Figur heraus und zieht sie auf feld, dann würfelt Blau zweimal vergeblich. */
    Figure rotHeraus(int feld)
    {
        // The six brings the figure onto field 0, and the throw of feld moves it on without a
        // click. Blue's two throws of 1 only hand the turn back if Blue has no figure out and feld
        // is not 6.
        wuerfle(6);
        wuerfle(feld);
        Figure figur = figurAuf(feld);
        wuerfle(1);
        wuerfle(1);
        return figur;
    }

    void stelle(Figure figur, int feld)
    {
        // Both are set, because the board is expected to compute moves from currentPosIndex while
        // getObjectsAt and clicks go by the location.
        figur.currentPosIndex = feld;
        figur.setLocation(board.BoardPosX[feld], board.BoardPosY[feld]);
    }

    boolean hatFarbe(Color farbe, int x0, int y0, int x1, int y1) throws Exception
    {
        // Reads the package-private BufferedImage of the stub GreenfootImage through reflection.
        Field feld = GreenfootImage.class.getDeclaredField("image");
        feld.setAccessible(true);
        BufferedImage bild = (BufferedImage)feld.get(board.getBackground());
        // The region includes x0 and y0 and excludes x1 and y1, and colours must match the RGB
        // value exactly.
        for (int x = x0; x < x1; x++)
        {
            for (int y = y0; y < y1; y++)
            {
                if (bild.getRGB(x, y) == farbe.getRGB()) return true;
            }
        }
        return false;
    }

    @Test
    public void spieleranzahlStelltJeFarbeEineFigurZurWahlAuf()
    {
        Dialoge.antworten.add("4");
        board.started();
        // With four players, one choice figure per colour stands at y 600, at x 30, 70, 110 and
        // 150.
        assertEquals(1, board.getObjectsAt(30, 600, RedFig.class).size());
        assertEquals(1, board.getObjectsAt(70, 600, GreenFig.class).size());
        assertEquals(1, board.getObjectsAt(110, 600, YellowFig.class).size());
        assertEquals(1, board.getObjectsAt(150, 600, BlueFig.class).size());
        assertEquals("Spieler 1: Bitte Farbe auswählen durch anklicken einer Spielfigur!", Dialoge.letzterText());
    }

    @Test
    public void ungueltigeSpieleranzahlUndAbbrechenStartenNichts()
    {
        Dialoge.antworten.add("5");
        board.started();
        assertEquals("Ungültige Spieleranzahl!", Dialoge.letzterText());
        Dialoge.antworten.add("");
        // An empty answer counts as invalid too.
        board.started();
        assertEquals("Ungültige Spieleranzahl!", Dialoge.letzterText());
        Dialoge.antworten.add(null);
        board.started();
        // A null answer cancels the prompt, so no message follows it and the prompt text stays the
        // last one recorded.
        assertEquals("Spieleranzahl?", Dialoge.letzterText());
        assertTrue(board.getObjects(Figure.class).isEmpty());
    }

    @Test
    public void nachDerFarbwahlStehenDieFigurenAufIhrenAusgangsfeldern() throws Exception
    {
        Dialoge.antworten.add("2");
        board.started();
        klick(70, 600);
        // Black pixels in this strip show that the chosen colour has been written next to player
        // 1.
        assertTrue(hatFarbe(Color.BLACK, 505, 135, 700, 152)); //"Spieler 1: grün"
        // The chosen figure leaves the row of choices.
        assertTrue(board.getObjectsAt(70, 600, null).isEmpty());
        klick(150, 600);
        for (int platz = 0; platz <= 3; platz++)
        {
            assertEquals(1, board.getObjectsAt(board.GreenTeamHomePosX[platz], board.GreenTeamHomePosY[platz], GreenFig.class).size());
            assertEquals(1, board.getObjectsAt(board.BlueTeamHomePosX[platz], board.BlueTeamHomePosY[platz], BlueFig.class).size());
        }
        // Two players with four figures each.
        assertEquals(8, board.getObjects(Figure.class).size());
        assertEquals(1, board.CurrentPlayerNumber);
        assertTrue(board.CanRoll);
    }

    @Test
    public void zweiVersucheOhneFigurUndMitDerSechsHeraus()
    {
        zweiSpieler();
        wuerfle(3);
        // The first miss without a figure out leaves player 1 a second throw, and the second miss
        // passes the turn.
        assertEquals(1, board.CurrentPlayerNumber);
        wuerfle(2);
        assertEquals(2, board.CurrentPlayerNumber);
        // Blue's six puts a figure on field 10, its start field.
        wuerfle(6);
        assertEquals("Eine Figur wurde rausgewürfelt!", Dialoge.letzterText());
        Figure blau = figurAuf(10);
        wuerfle(4); //Die Figur muss das Startfeld verlassen
        assertSame(blau, figurAuf(14));
        assertEquals(1, board.CurrentPlayerNumber);
        stelle(blau, 0);
        // Blue is put on red's start field 0 first, so red's six strikes it. The blue figure goes
        // home, all four stay in the world, and Blue counts no active figure.
        wuerfle(6); //Rot kommt auf seinem Startfeld heraus und schlägt Blau
        assertTrue(figurAuf(0) instanceof RedFig);
        assertEquals(4, board.getObjects(BlueFig.class).size());
        assertEquals(0, board.Player2ActiveFigureCount);
        Figure rot = figurAuf(0);
        // Red's 1 moves rot from 0 to 1, and Blue's two misses then give the turn back.
        wuerfle(1);
        wuerfle(1);
        wuerfle(1);
        stelle(rot, 0);
        wuerfle(6); //Das Startfeld ist mit der eigenen Figur belegt
        assertEquals(4, board.getObjects(RedFig.class).size());
        assertEquals(1, board.Player1ActiveFigureCount);
        wuerfle(3);
        // The throw after the blocked six moves rot from 0 to 3 without a click.
        assertSame(rot, figurAuf(3));
    }

    @Test
    public void zugUmDenWuerfelwertSchlaegtDenGegner()
    {
        zweiSpieler();
        wuerfle(6);
        wuerfle(6); //Zwangszug auf 6, die Sechs gibt einen weiteren Wurf
        assertEquals(1, board.CurrentPlayerNumber);
        // The 2 lets red pick a figure, so the click moves the figure on 6 to 8 and passes the
        // turn to Blue.
        wuerfle(2);
        klickAuf(6);
        Figure rot = figurAuf(8);
        assertEquals(2, board.CurrentPlayerNumber);
        wuerfle(6);
        wuerfle(1); //Blau auf 11
        // Red's 3 takes the figure from 8 to 11, where Blue stands; after the move the turn passes
        // to player 2.
        wuerfle(3);
        klickAuf(8);
        assertSame(rot, figurAuf(11));
        assertEquals(4, board.getObjects(BlueFig.class).size());
        assertEquals(2, board.CurrentPlayerNumber);
    }

    @Test
    public void ohneWuerfelnZiehtKeineFigur()
    {
        zweiSpieler();
        wuerfle(6);
        wuerfle(1); //Rot auf 1
        wuerfle(6);
        wuerfle(1); //Blau auf 11
        Figure blau = figurAuf(11);
        // Red throws 2, so clicking field 1 moves red to 3 and passes the turn to Blue, who has
        // not thrown yet.
        wuerfle(2);
        klickAuf(1); //Rot zieht, dann ist Blau am Zug
        klickAuf(11);
        assertSame(blau, figurAuf(11));
    }

    @Test
    public void besetztesFeldUndZugUeberDasZielHinausSindUngueltig()
    {
        zweiSpieler();
        Figure a = rotHeraus(1);
        stelle(a, 38);
        wuerfle(2);
        // 38 + 2 passes field 39 and ends in red's first win field.
        klickAuf(38); //a ins erste Gewinnfeld
        wuerfle(1);
        wuerfle(1);
        stelle(rotHeraus(1), 34);
        stelle(rotHeraus(1), 28);
        Figure d = rotHeraus(1);
        // With a six: 28 + 6 lands on red's own figure on 34, 34 + 6 lands on the occupied first
        // win field, and 6 from win field 0 would go past the fourth win field.
        wuerfle(6);
        klickAuf(28); //auf die eigene Figur auf 34
        klickAuf(34); //ins besetzte erste Gewinnfeld
        klick(board.RedTeamWinPosX[0], board.RedTeamWinPosY[0]); //über das vierte Gewinnfeld hinaus
        assertEquals(3, Collections.frequency(Dialoge.texte, "Ungültiger Zug!"));
        klickAuf(1);
        // The valid move takes d from 1 to 7, and player 1 stays at the turn after the six.
        assertSame(d, figurAuf(7));
        assertEquals(1, board.CurrentPlayerNumber);
    }

    @Test
    public void spielerOhneMoeglichenZugIstBlockiert()
    {
        zweiSpieler();
        stelle(rotHeraus(1), 38);
        wuerfle(5);
        // 38 + 5 reaches red's fourth and last win field.
        klickAuf(38); //ins vierte Gewinnfeld
        wuerfle(1);
        wuerfle(1);
        // The only red figure out cannot move 3, and the throw is not a six, so player 1 is
        // blocked and the turn passes.
        wuerfle(3);
        assertEquals("Spieler 1 ist blockiert!", Dialoge.letzterText());
        assertEquals(2, board.CurrentPlayerNumber);
    }

    @Test
    public void nachFeld39GehtEsBeiNullWeiterUndDannInsZiel()
    {
        zweiSpieler();
        wuerfle(1);
        wuerfle(1);
        wuerfle(6);
        wuerfle(1);
        Figure blau = figurAuf(11);
        wuerfle(1);
        wuerfle(1);
        stelle(blau, 38);
        // 38 + 4 runs past 39 and wraps to field 2.
        wuerfle(4);
        klickAuf(38);
        assertSame(blau, figurAuf(2));
        wuerfle(1);
        wuerfle(1);
        stelle(blau, 8);
        // Blue starts on 10, so from 8 a 3 goes to 9, then into win field 0, then win field 1.
        wuerfle(3);
        klickAuf(8);
        assertEquals(1, board.getObjectsAt(board.BlueTeamWinPosX[1], board.BlueTeamWinPosY[1], BlueFig.class).size());
    }

    @Test
    public void vierteFigurImZielGewinnt() throws Exception
    {
        zweiSpieler();
        for (int figur = 0; figur <= 3; figur++)
        {
            stelle(rotHeraus(1), 38);
            // 38 + 5 - figur fills the win fields from the fourth down, so each figure finds its
            // field free.
            wuerfle(5 - figur); //ins Gewinnfeld 4 - figur
            klickAuf(38);
            // Red pixels in this strip appear only after the fourth figure reaches the goal.
            assertEquals(figur == 3, hatFarbe(Color.RED, 500, 470, 900, 500)); //"SPIELER 1 HAT GEWONNEN!!!"
            wuerfle(1);
            wuerfle(1);
        }
    }

    @Test
    public void stoppBeendetDasSpielUndRunFragtNeu() throws Exception
    {
        zweiSpieler();
        board.stopped();
        // stopped() removes all figures and the black texts drawn next to the board.
        assertTrue(board.getObjects(Figure.class).isEmpty());
        assertFalse(hatFarbe(Color.BLACK, 503, 100, 900, 450));
        Dialoge.antworten.add(null);
        board.started();
        assertEquals("Spieleranzahl?", Dialoge.letzterText());
    }
}
