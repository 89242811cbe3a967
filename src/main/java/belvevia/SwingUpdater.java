package belvevia;

/**
 * Reply handler: ICP's worker calls update() on the event thread once a command's reply has
 * arrived (or failed), after ICP_SEMAPHORE is cleared, so update() may commit the next command.
 */
public abstract class SwingUpdater
{
	public abstract void update();
}
