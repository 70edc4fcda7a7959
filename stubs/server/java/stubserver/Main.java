// Stands in for the app's backend: starts the stub server; argument = port (0 or none = a free one); prints the port.
package stubserver;

public class Main {
    public static void main(String[] args) throws Exception {
        Server s = Server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
        System.out.println("[stub-server] listening on " + s.url() + " (set -Dbroker.server=" + s.url() + ")");
        Thread.currentThread().join();
    }
}
