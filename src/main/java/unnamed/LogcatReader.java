/*
 * Runs logcat for the most recent lines at a chosen level. Two reader threads collect stdout and
 * stderr into one shared list. A killer thread destroys the process after 3 seconds, so the call
 * returns after roughly that long at most, unless the readers are still blocked. Each reader stops
 * after 32 KiB of UTF-8 and skips lines that begin with dashes. Any failure is printed and
 * swallowed, and whatever lines were gathered are returned, possibly none.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class LogcatReader {
    /**
     * 读取日志
     * 
     * @param lines
     *            返回最近的 N 行
     * @param level
     *            日志级别, 0=Verbose; 1=Debug; 2=Info; 3=Warn; 4=Error; 5=Fatal
     */
    public static List<String> readLogcat(int lines, int level) {
        // A copy-on-write list, because both reader threads add to it at the same time.
        List<String> list = new CopyOnWriteArrayList<>();

        Process process = null;
        // For example, 50 lines at level 3 runs logcat -t 50 *:W.
        String[] cmd = new String[] { "logcat", "-t", String.valueOf(lines), getLevelFilter(level) };
        try {
            process = Runtime.getRuntime().exec(cmd);
            // 1.启动读线程，读取输入流
            StreamReaderThread outReader = new StreamReaderThread(process.getInputStream(), list);
            outReader.start();
            StreamReaderThread errReader = new StreamReaderThread(process.getErrorStream(), list);
            errReader.start();
            // 2.设定超时中断
            new ProcessKillerThread(process, 3000).start();
            // 3.等待进程结束
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The timed wait exists from API 26 on. Older releases wait without a limit and
                // rely on the killer thread to end the process.
                process.waitFor(3000, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
            // 4.等待读线程读完（进程结束或被销毁后流即结束），返回的列表不再变化
            outReader.join();
            errReader.join();
        } catch (Throwable e1) {
            e1.printStackTrace();
        } finally {
            // Destroying the process in finally also ends it when an exception skipped the waits.
            if (process != null)
                process.destroy();
        }
        return list;
    }

    public static String getLevelFilter(int level) {
        String[] filter = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        // Any level outside 0 to 5 falls back to verbose.
        if (level < 0 || level >= filter.length)
            level = 0;
        return filter[level];

    }

    private static class StreamReaderThread extends Thread {

        public InputStream stream;
        public List<String> lines;

        public StreamReaderThread(InputStream stream, List<String> list) {
            this.stream = stream;
            this.lines = list;
        }

        @Override
        public void run() {
            String line;
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            // The byte budget is per stream, so stdout and stderr can each add up to 32768 bytes.
            int maxLen = 1024 * 32;
            try {
                while ((line = reader.readLine()) != null) {
                    // Skipped separator lines do not count against the budget.
                    if (line.startsWith("---------"))
                        continue;
                    int len = line.getBytes("UTF-8").length;
                    maxLen -= len;
                    // A line that would push the total past the budget is dropped, and reading
                    // stops there.
                    if (maxLen < 0)
                        break;
                    lines.add(line);
                }
            } catch (IOException e) {
            } finally {
                IoUtils.closeQuietly(reader);
            }
        }
    }

    private static class ProcessKillerThread extends Thread {
        public Process process;
        public long timeoutMs;

        public ProcessKillerThread(Process process, long timeout) {
            this.process = process;
            this.timeoutMs = timeout;
        }

        @Override
        public void run() {
            try {
                // An interrupt only cuts the sleep short; the process is still destroyed
                // afterwards.
                Thread.sleep(timeoutMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (process != null)
                process.destroy();
        }
    }
}
