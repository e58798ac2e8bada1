/*
 * Answers the game's option dialogs as they open, through an AWT-wide listener for WINDOW_OPENED
 * on any JDialog that is added when the class loads. It records each message in texte and clicks
 * OK; for an input dialog with a text field it types the next queued answer or cancels. Both lists
 * are static, so tests clear texte and queue answers before the call that opens a dialog.
 */
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Beantwortet die Dialoge des Spiels wie ein Spieler und merkt sich ihre Texte.
 */
public class Dialoge
{
    static List<String> texte = new ArrayList<String>();
    static LinkedList<String> antworten = new LinkedList<String>(); //Eingaben für "Spieleranzahl?", null heißt Abbrechen

    static
    {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog)
            {
                // Expects the JOptionPane as the first component of the dialog's content pane, as
                // JOptionPane places it; otherwise the cast throws.
                beantworten((JOptionPane)((JDialog)e.getSource()).getContentPane().getComponent(0));
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    static String letzterText()
    {
        // Throws if no dialog has opened since texte was cleared.
        return texte.get(texte.size() - 1);
    }

    private static void beantworten(JOptionPane dialog)
    {
        texte.add((String)dialog.getMessage());
        List<Component> teile = new ArrayList<Component>();
        sammeln(dialog, teile);
        List<JButton> knoepfe = new ArrayList<JButton>();
        JTextField feld = null;
        for (Component teil : teile)
        {
            if (teil instanceof JButton) knoepfe.add((JButton)teil);
            if (teil instanceof JTextField) feld = (JTextField)teil;
        }
        if (feld == null)
        {
            knoepfe.get(0).doClick(0); //OK
        }
        else
        {
            // poll gives null both for a queued null and for an empty queue, so an input dialog
            // without a queued answer is cancelled.
            String antwort = antworten.poll();
            if (antwort == null)
            {
                // The second button of an input dialog is Cancel.
                knoepfe.get(1).doClick(0); //Abbrechen
            }
            else
            {
                feld.setText(antwort);
                knoepfe.get(0).doClick(0);
            }
        }
    }

    private static void sammeln(Container behaelter, List<Component> teile)
    {
        for (Component teil : behaelter.getComponents())
        {
            teile.add(teil);
            if (teil instanceof Container) sammeln((Container)teil, teile);
        }
    }
}
