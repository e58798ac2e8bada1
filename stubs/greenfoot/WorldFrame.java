package greenfoot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the Greenfoot environment (stubs/greenfoot): a window that shows the world whose class is
 * named on the command line, with a Run/Pause button. Run calls started() and then runs act steps, Pause
 * stops them and calls stopped(). A click goes to the next act step; while no steps run, it makes one.
 */
public class WorldFrame extends JFrame
{
    private final World world;
    private final JPanel view;
    private final Timer timer;
    private MouseInfo click;
    private boolean inStep;

    public static void main(String[] args) throws Exception
    {
        World world = (World) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        SwingUtilities.invokeLater(() -> new WorldFrame(world).setVisible(true));
    }

    WorldFrame(World world)
    {
        super(world.getClass().getName());
        this.world = world;
        view = new JPanel()
        {
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                g.drawImage(world.getBackground().image, 0, 0, null);
                for (Actor actor : world.getObjects(Actor.class))
                {
                    BufferedImage image = actor.image.image;
                    g.drawImage(image, actor.x - image.getWidth() / 2, actor.y - image.getHeight() / 2, null);
                }
            }
        };
        view.setBackground(Color.WHITE);
        view.setPreferredSize(new Dimension(world.getBackground().image.getWidth(), world.getBackground().image.getHeight()));
        view.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                click = new MouseInfo(world, e.getX(), e.getY(), e.getButton(), e.getClickCount());
                // Greenfoot runs no act step for a click while paused, but this stub runs one.
                if (!timer.isRunning()) step();
            }
        });
        world.view = view;
        timer = new Timer(20, e -> step());
        JButton run = new JButton("Run");
        run.addActionListener(e -> {
            if (timer.isRunning())
            {
                timer.stop();
                run.setText("Run");
                world.stopped();
            }
            else
            {
                run.setText("Pause");
                world.started();
                timer.start();
            }
            view.repaint();
        });
        add(view, BorderLayout.CENTER);
        add(run, BorderLayout.SOUTH);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setResizable(false);
        pack();
    }

    /**
     * Runs one act step with the click since the last one. A modal dialog that the step opens keeps the
     * timer firing, and those steps are left out until this one ends.
     */
    private void step()
    {
        // A step that opens a modal dialog must not be re-entered by timer ticks.
        if (inStep) return;
        inStep = true;
        MouseInfo stepClick = click;
        click = null;
        world.step(stepClick);
        inStep = false;
        view.repaint();
    }
}
