/*
 * Stand-in for com.scottyab:aes-crypto, which Maven Central does not serve. It holds only the
 * members of AesCbcWithIntegrity that com.securepreferences.SecurePreferences calls: AES-CBC
 * encryption with an HMAC-SHA256 over the IV and cipher text, through javax.crypto.
 */
package com.tozny.crypto.android;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcWithIntegrity {
	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final String HMAC = "HmacSHA256";
	private static final int AES_KEY_BITS = 128;
	private static final int HMAC_KEY_BITS = 256;

	public static SecretKeys generateKey() throws GeneralSecurityException {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(AES_KEY_BITS);
		byte[] integrity = new byte[HMAC_KEY_BITS / 8];
		new SecureRandom().nextBytes(integrity);
		return new SecretKeys(generator.generateKey(), new SecretKeySpec(integrity, HMAC));
	}

	public static SecretKeys generateKeyFromPassword(String password, byte[] salt, int iterations)
			throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, AES_KEY_BITS + HMAC_KEY_BITS);
		byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
		return new SecretKeys(new SecretKeySpec(Arrays.copyOfRange(derived, 0, AES_KEY_BITS / 8), "AES"),
				new SecretKeySpec(Arrays.copyOfRange(derived, AES_KEY_BITS / 8, derived.length), HMAC));
	}

	/** Reads keys written by SecretKeys.toString(). */
	public static SecretKeys keys(String keysStr) throws InvalidKeyException {
		String[] parts = keysStr.split(":");
		if (parts.length != 2) {
			throw new InvalidKeyException("Cannot parse aesKey:hmacKey");
		}
		return new SecretKeys(new SecretKeySpec(Base64.getDecoder().decode(parts[0]), "AES"),
				new SecretKeySpec(Base64.getDecoder().decode(parts[1]), HMAC));
	}

	public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys)
			throws UnsupportedEncodingException, GeneralSecurityException {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.ENCRYPT_MODE, secretKeys.confidentialityKey, new IvParameterSpec(iv));
		byte[] cipherText = cipher.doFinal(plaintext.getBytes("UTF-8"));
		return new CipherTextIvMac(cipherText, iv, mac(iv, cipherText, secretKeys.integrityKey));
	}

	/** Decrypts only when the HMAC matches. */
	public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys)
			throws UnsupportedEncodingException, GeneralSecurityException {
		if (!MessageDigest.isEqual(civ.mac, mac(civ.iv, civ.cipherText, secretKeys.integrityKey))) {
			throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
		}
		Cipher cipher = Cipher.getInstance(CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, secretKeys.confidentialityKey, new IvParameterSpec(civ.iv));
		return new String(cipher.doFinal(civ.cipherText), "UTF-8");
	}

	private static byte[] mac(byte[] iv, byte[] cipherText, SecretKey integrityKey) throws GeneralSecurityException {
		Mac mac = Mac.getInstance(HMAC);
		mac.init(integrityKey);
		mac.update(iv);
		return mac.doFinal(cipherText);
	}

	public static class SecretKeys {
		private final SecretKey confidentialityKey;
		private final SecretKey integrityKey;

		SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
			this.confidentialityKey = confidentialityKey;
			this.integrityKey = integrityKey;
		}

		/** aesKey:hmacKey, each in Base64. */
		@Override
		public String toString() {
			return Base64.getEncoder().encodeToString(confidentialityKey.getEncoded()) + ":"
					+ Base64.getEncoder().encodeToString(integrityKey.getEncoded());
		}
	}

	public static class CipherTextIvMac {
		private final byte[] cipherText;
		private final byte[] iv;
		private final byte[] mac;

		CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
			this.cipherText = cipherText;
			this.iv = iv;
			this.mac = mac;
		}

		/** Reads the iv:mac:cipherText form written by toString(). */
		public CipherTextIvMac(String base64IvAndCiphertext) {
			String[] parts = base64IvAndCiphertext.split(":");
			if (parts.length != 3) {
				throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
			}
			iv = Base64.getDecoder().decode(parts[0]);
			mac = Base64.getDecoder().decode(parts[1]);
			cipherText = Base64.getDecoder().decode(parts[2]);
		}

		@Override
		public String toString() {
			return Base64.getEncoder().encodeToString(iv) + ":" + Base64.getEncoder().encodeToString(mac) + ":"
					+ Base64.getEncoder().encodeToString(cipherText);
		}
	}
}
