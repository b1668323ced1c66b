/*
 * Background thread that drains ActionLog's queue through writeToTxt and clears a static flag once
 * the queue is empty, so recordLog can start a new writer.
 */
package logprint;

public class WriteThread extends Thread{

	public static boolean isWriteThreadLive = false;
	
	public WriteThread(){
		isWriteThreadLive = true;
	}
	
	@Override
	public void run() {
		isWriteThreadLive = true;
		 while(!ActionLog.tempQueue.isEmpty()){
			try {
				ActionLog.writeToTxt(ActionLog.tempQueue.poll().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		isWriteThreadLive = false;
	}
	
}
