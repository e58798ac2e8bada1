/*
 * Starts the stub window with WorldFrame.main and the class name Board, waits for the Swing event
 * queue to build it, and then finds it among the open frames. The tests paint the world panel into
 * an image to check the die and the heading, and they send a synthetic click to the panel to check
 * what Board prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import greenfoot.WorldFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Startet das Programm wie die Startzeile des README.
 */
public class FensterTest
{
    static JFrame fenster;

    @BeforeClass
    public static void starten() throws Exception
    {
        WorldFrame.main(new String[] {"Board"});
        // main only queues the window with invokeLater, so an empty task run with invokeAndWait
        // waits until the window has been built.
        SwingUtilities.invokeAndWait(() -> {});
        for (Frame frame : Frame.getFrames())
        {
            if (frame instanceof WorldFrame) fenster = (JFrame)frame;
        }
    }

    @Test
    public void fensterZeigtUeberschriftWuerfelUndRunKnopf() throws Exception
    {
        assertTrue(fenster.isShowing());
        Container inhalt = fenster.getContentPane();
        // Component 1 is the Run button that WorldFrame adds below the world panel.
        assertEquals("Run", ((JButton)inhalt.getComponent(1)).getText());
        BufferedImage bild = new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB);
        // Painting runs on the event thread and draws the background and actors into a 900 x 700
        // image.
        SwingUtilities.invokeAndWait(() -> inhalt.getComponent(0).paint(bild.getGraphics()));
        assertEquals(Color.GRAY.getRGB(), bild.getRGB(670, 553)); //Würfel
        boolean ueberschrift = false;
        for (int x = 545; x < 900; x++)
        {
            ueberschrift |= bild.getRGB(x, 15) == Color.BLACK.getRGB();
        }
        assertTrue(ueberschrift);
    }

    @Test
    public void klickGibtSeineKoordinatenAus() throws Exception
    {
        Component welt = fenster.getContentPane().getComponent(0);
        PrintStream konsole = System.out;
        ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
        // Autoflush makes the printed lines reach the buffer before the comparison.
        System.setOut(new PrintStream(ausgabe, true));
        // The timer is not running, so the stub WorldFrame runs one act step straight away with
        // this click.
        SwingUtilities.invokeAndWait(() -> welt.dispatchEvent(new MouseEvent(welt, MouseEvent.MOUSE_CLICKED, 0, 0, 123, 456, 1, false, MouseEvent.BUTTON1)));
        System.setOut(konsole);
        // Expects exactly the two coordinates, each on its own line, and no other output from the
        // step.
        assertEquals("123" + System.lineSeparator() + "456" + System.lineSeparator(), ausgabe.toString());
    }
}
