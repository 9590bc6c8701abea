package privateInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import android.util.Log;

import com.misato.model.TextBlock;

/**
 * Stand-in for the app's own server client. The real class is a JNI socket client (native library)
 * talking to the app's server on port 1888; neither can be had here. This replacement keeps that
 * server's state in memory: it answers each request from what it was told before, through the same
 * static reply fields the app polls. Nothing is answered until socketInit has named a host.
 *
 * Settings (system properties): loadinterface.latestVersion, the newest version the server offers
 * (unset: none newer); loadinterface.forcedUpdate ("true": the update is forced);
 * loadinterface.apkUrl (the download link; unset: the app's default address);
 * loadinterface.updateNotes (the notes shown with the update, '#' for a line break).
 */
public class LoadInterface {
	private static final String TAG = "LoadInterface";

	private static LoadInterface instance;

	/** Reply to updateVersion. */
	public static volatile TextBlock verBean;
	/** Type of the last reply ("21" code check, "31" token upload, "37" user lookup). */
	public static volatile String protocaltype;
	/** Result of the last reply; "-3" when the account is logged in on another device. */
	public static volatile String result;
	/** Phones the client should add to its app users, and phones it should drop. */
	public static volatile ArrayList addTele = new ArrayList();
	public static volatile ArrayList delTele = new ArrayList();

	private final Random random = new Random();
	private String host;
	/** Code issued per phone, as the SMS would carry it. */
	private final Map<String, String> issuedCodes = new HashMap<String, String>();
	/** Registered users: phone -> {password, imei}. */
	private final Map<String, String[]> users = new HashMap<String, String[]>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	private String pendingPhone;
	private String pendingImei;
	private String currentUser;
	private boolean loggedInElsewhere;

	public static synchronized LoadInterface getInstance() {
		if (instance == null) {
			instance = new LoadInterface();
		}
		return instance;
	}

	/** Native environment set-up in the real library; nothing to prepare here. */
	public void setJNIEnv() {
	}

	public synchronized int socketInit(String host, int port, int a, int b, int c, int d) {
		this.host = host;
		return host == null ? -1 : 1;
	}

	public synchronized void socketClose() {
		host = null;
	}

	/** Asks for the newest version; the reply lands in verBean. */
	public synchronized void updateVersion(String type, String versionName, String username) {
		if (host == null) {
			return;
		}
		String latest = System.getProperty("loadinterface.latestVersion");
		TextBlock reply = new TextBlock();
		String link = System.getProperty("loadinterface.apkUrl");
		reply.setHeader(latest != null && compareVersions(latest, versionName) > 0 ? "0" : "1");
		reply.setBody("true".equals(System.getProperty("loadinterface.forcedUpdate")) ? "1" : "0");
		reply.setNote(link != null ? "1" : "0");
		reply.setLink(link);
		reply.setFooter(latest != null ? latest : versionName);
		reply.setText(System.getProperty("loadinterface.updateNotes", ""));
		verBean = reply;
	}

	/**
	 * Registration ("51") or a new code ("50") for a phone: issues a fresh code, which the real
	 * server sends by SMS. Returns 1 when the request was taken, 0 for a number that is not 11
	 * digits, -1 without a connection.
	 */
	public synchronized int verifyUserId(String phone, String imei, String brand, String model, String os,
			String kind) {
		if (host == null) {
			return -1;
		}
		if (phone == null || !phone.matches("\\d{11}")) {
			return 0;
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		issuedCodes.put(phone, code);
		pendingPhone = phone;
		pendingImei = imei;
		Log.i(TAG, "SMS to " + phone + ": code " + code);
		return 1;
	}

	/**
	 * Checks the code the user typed (followed by the app's version name). The reply is
	 * protocaltype "21" with result "01" for the issued code, which registers the phone with that
	 * code as its password, and "00" otherwise.
	 */
	public synchronized int verifyAuthCode(String codeAndVersion) {
		if (host == null || pendingPhone == null) {
			return -1;
		}
		String code = issuedCodes.get(pendingPhone);
		boolean right = code != null && codeAndVersion != null && codeAndVersion.startsWith(code);
		if (right) {
			users.put(pendingPhone, new String[] { code, pendingImei });
			issuedCodes.remove(pendingPhone);
		}
		result = right ? "01" : "00";
		protocaltype = "21";
		return 1;
	}

	/** Logs a user in; a different device than the registered one marks it logged in elsewhere. */
	public synchronized void SetUserInfo(String username, String password, String imei) {
		if (host == null) {
			return;
		}
		String[] user = users.get(username);
		if (user != null && user[0].equals(password)) {
			currentUser = username;
			loggedInElsewhere = !user[1].equals(imei);
		} else {
			currentUser = null;
		}
	}

	/** Is this phone ("+86" optional) a registered user: protocaltype "37", result "1" or "0". */
	public synchronized void isMisatoUser(String username, String phone) {
		if (host == null || currentUser == null) {
			return;
		}
		String number = phone != null && phone.startsWith("+86") ? phone.substring(3) : phone;
		result = users.containsKey(number) ? "1" : "0";
		protocaltype = "37";
	}

	/** Keeps the push token of the logged-in user: protocaltype "31", result "1". */
	public synchronized void uploadToken(String type, String token) {
		if (host == null || currentUser == null) {
			return;
		}
		tokens.put(currentUser, token);
		result = "1";
		protocaltype = "31";
	}

	/** Clears the replies of the last reconciliation. */
	public synchronized void cleanBusiness() {
		addTele = new ArrayList();
		delTele = new ArrayList();
		result = null;
	}

	/**
	 * Reconciliation of the app's users: addTele gets every other registered user; result "-3"
	 * when the account is in use on another device.
	 */
	public synchronized void JieyuhuaBusiness() {
		if (host == null || currentUser == null) {
			return;
		}
		if (loggedInElsewhere) {
			result = "-3";
			return;
		}
		ArrayList phones = new ArrayList();
		for (String phone : users.keySet()) {
			if (!phone.equals(currentUser)) {
				phones.add(phone);
			}
		}
		addTele = phones;
		result = "0";
	}

	private static int compareVersions(String version, String other) {
		String[] parts = version.split("\\.");
		String[] otherParts = other == null ? new String[0] : other.split("\\.");
		for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
			int part = i < parts.length ? parse(parts[i]) : 0;
			int otherPart = i < otherParts.length ? parse(otherParts[i]) : 0;
			if (part != otherPart) {
				return part < otherPart ? -1 : 1;
			}
		}
		return 0;
	}

	private static int parse(String part) {
		try {
			return Integer.parseInt(part.replaceAll("\\D", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
