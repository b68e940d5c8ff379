package stub.server;

import java.util.Map;

/**
 * Stand-in for the app's server: one group of its endpoints. Answers null for a name it does not serve.
 */
interface Api {
	Map<String, Object> call(String name, Map<String, String> p, String base);
}
