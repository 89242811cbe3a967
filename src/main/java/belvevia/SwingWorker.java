package belvevia;

import javax.swing.SwingUtilities;

/**
 * Background task: start() runs construct() on a new thread, and once construct() has returned
 * finished() runs on the Swing event thread. stop() interrupts the thread; construct() decides
 * itself what an interrupt means, and finished() still follows when it returns.
 */
public abstract class SwingWorker
{
	private Object value;
	private Thread thread;

	/**
	 * The work done off the event thread; its result is kept for get().
	 */
	public abstract Object construct();

	/**
	 * Runs on the event thread after construct() has returned. Callers also invoke it directly.
	 */
	public void finished()
	{
	}

	public SwingWorker()
	{
		final Runnable doFinished = new Runnable()
		{
			public void run()
			{
				finished();
			}
		};
		Runnable doConstruct = new Runnable()
		{
			public void run()
			{
				try
				{
					setValue(construct());
				}
				finally
				{
					clearThread();
				}
				SwingUtilities.invokeLater(doFinished);
			}
		};
		thread = new Thread(doConstruct);
	}

	public void start()
	{
		Thread t = getThread();
		if (t != null)
		{
			t.start();
		}
	}

	/**
	 * Interrupts the worker thread while construct() is still running.
	 */
	public void stop()
	{
		Thread t = getThread();
		if (t != null)
		{
			t.interrupt();
		}
	}

	/**
	 * Waits for construct() to return and gives its result; null if it has not been started or the
	 * waiting thread is interrupted.
	 */
	public Object get()
	{
		Thread t = getThread();
		if (t != null)
		{
			try
			{
				t.join();
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				return null;
			}
		}
		return getValue();
	}

	private synchronized Object getValue()
	{
		return value;
	}

	private synchronized void setValue(Object x)
	{
		value = x;
	}

	private synchronized Thread getThread()
	{
		return thread;
	}

	private synchronized void clearThread()
	{
		thread = null;
	}
}
