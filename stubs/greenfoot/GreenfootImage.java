/*
 * Imitates GreenfootImage with a BufferedImage that each drawing call paints on, using the current
 * font and colour; the tests read that image field through reflection to check pixels.
 */
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Stand-in for Greenfoot's GreenfootImage (stubs/greenfoot): an image to draw on, blank or loaded by file
 * name from images/ on the classpath.
 */
public class GreenfootImage
{
    BufferedImage image;
    private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
    private Color color = Color.BLACK;

    public GreenfootImage(int width, int height)
    {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public GreenfootImage(String fileName)
    {
        try
        {
            image = ImageIO.read(GreenfootImage.class.getClassLoader().getResource("images/" + fileName));
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Could not load image from: " + fileName, e);
        }
    }

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font font)
    {
        this.font = font;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void drawString(String text, int x, int y)
    {
        Graphics2D g = graphics();
        g.drawString(text, x, y);
        g.dispose();
    }

    public void drawRect(int x, int y, int width, int height)
    {
        Graphics2D g = graphics();
        g.drawRect(x, y, width, height);
        g.dispose();
    }

    public void fillRect(int x, int y, int width, int height)
    {
        Graphics2D g = graphics();
        g.fillRect(x, y, width, height);
        g.dispose();
    }

    private Graphics2D graphics()
    {
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.setColor(color);
        return g;
    }
}
