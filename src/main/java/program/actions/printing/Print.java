package program.actions.printing;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JComponent;

public class Print implements ActionListener, Printable
{
	private PrinterJob printJob;
	private String jobname = "Drag'enCode";
	JComponent component;
	boolean isFile = false;
	
	//paints the part of the component that belongs on the requested page
	public int print(Graphics g, PageFormat pf, int pageNumber)
	{
		double x = pf.getImageableX();
		double y = pf.getImageableY();
		int ret = Printable.NO_SUCH_PAGE;
		//only the y value needs to be worked on...
		int dx = (int)pf.getImageableWidth();
		int dy = (int)pf.getImageableHeight();
		// The origin moves up one imageable height per page, so this page's part of the component
		// lands in the printable area. Example: with height 700, page 2 shows component rows 1400
		// to 2099.
		y = (y - (dy * (pageNumber)));

		((Graphics2D)g).translate(x, y);
		g.setClip(0, dy*pageNumber, dx, dy);
		component.paint(g);
		// Example: for a component 1500 high and pages 700 high, pages 0 to 2 exist and page 3
		// ends the job.
		if (dy*pageNumber >= component.getHeight())
			ret = Printable.NO_SUCH_PAGE;
		else
			ret = Printable.PAGE_EXISTS;
		return ret;
	}
	
	//gets the printerjob and sets its items accordingly, then starts printing itself
	public void actionPerformed(ActionEvent ae )
	{
		printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		printJob.setJobName(jobname);
		 try
		 {
			printJob.print();
		 }
		 catch (PrinterException pe)
		 {
		  System.out.println(pe.toString());
		 }
	}

	public Print(JComponent component, String jobname)
	{
		this(component);
		this.jobname = jobname;
	}
	
	public Print(JComponent panel, boolean isFile)
	{
		this(panel);
		this.isFile = isFile;
	}
	
	public Print(JComponent component)
	{
		this.component = component;
	}
}
