/*
 * Encrypts and decrypts data with AES in GCM mode using keys kept by the Android Keystore, along
 * one of two key paths. The string methods (API 23 and up) use an AES key generated inside the
 * Keystore under a caller-given alias. The byte methods use a 16-byte AES key made with
 * SecureRandom, encrypted with an RSA pair held in the Keystore under KEYSTORE_ALIAS, stored
 * Base64 in preferences under INDEX_KEY, and unwrapped again on every call. The constructor must
 * load the keystore before any other method runs. All four methods build their parameters from
 * AppConstants.keyBytes, so data only decrypts with the method and key that encrypted it.
 */
package com.caltalio.krishe.rental.Utilities

import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.content.Context
import androidx.annotation.RequiresApi
import app.remote2.AppConstants
import app.remote2.UserPreferences
import logging.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * The context may be null, but createKeyPairIfMissing and createIndexKey dereference it with !!,
 * so those paths throw NullPointerException without one.
 */
class KeystoreCrypto(private val context: Context?) {
    private lateinit var keyStore: KeyStore

    init {
        initKeyStore()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // below API 23 the AES key is wrapped with this RSA key pair
            // Generates the pair only when the alias is absent, so building many instances reuses
            // one pair.
            createKeyPairIfMissing(context)
        }
    }

    companion object {
        /**
         * Single alias for the RSA pair that wraps and unwraps the stored AES key.
         */
        private const val KEYSTORE_ALIAS = "SecureCarnotKey"
        /**
         * Preference key whose value is the Base64 text of the RSA-encrypted AES key.
         */
        private const val INDEX_KEY = "INDEX_KEY"
    }

    private fun initKeyStore() {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        // AndroidKeyStore takes no stream or password, but load must still be called before
        // containsAlias or getEntry can be used.
        keyStore?.load(null)
    }

    private fun createKeyPairIfMissing(context: Context?) {
        // Replacing an existing pair would leave any stored INDEX_KEY value impossible to decrypt,
        // so generation is skipped when the alias exists.
        if (!keyStore.containsAlias(KEYSTORE_ALIAS)) {
            val start = Calendar.getInstance()
            val end = start.clone() as Calendar
            // The certificate is valid for 30 years from the moment of creation.
            end.add(Calendar.YEAR, 30)

            @Suppress("DEPRECATION")
            val spec = KeyPairGeneratorSpec.Builder(context!!)
                    .setAlias(KEYSTORE_ALIAS)
                    .setSubject(X500Principal("CN=$KEYSTORE_ALIAS"))
                    .setSerialNumber(BigInteger.TEN)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()

            val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyGen.initialize(spec)
            // The keystore keeps the generated pair under the alias, so the returned pair is not
            // needed and later lookups go through getEntry.
            keyGen.generateKeyPair()
        }
    }

    private fun rsaEncrypt(secret: ByteArray): ByteArray {
        // Encrypts with the certificate's public key. The cast throws ClassCastException if the
        // alias holds something other than a private key entry.
        val privateKeyEntry = keyStore.getEntry(KEYSTORE_ALIAS, null) as KeyStore.PrivateKeyEntry
        // Use Android's AndroidOpenSSL provider for RSA/ECB/PKCS1Padding Cipher.
        val inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.certificate.publicKey)

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(
                outputStream, inputCipher)
        cipherOutputStream.write(secret)
        // CipherOutputStream calls doFinal only on close. RSA with PKCS1 padding emits its single
        // block at that point, so skipping close leaves the output empty.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    private fun rsaDecrypt(encrypted: ByteArray): ByteArray {
        val privateKeyEntry = keyStore.getEntry(KEYSTORE_ALIAS, null) as KeyStore.PrivateKeyEntry
        // Use Android's AndroidOpenSSL provider for RSA/ECB/PKCS1Padding Cipher.
        val output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL")
        output.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
        // Reads the plaintext one byte at a time until read returns -1 at end of stream, then
        // copies the boxed list into a primitive array.
        val cipherInputStream = CipherInputStream(
                ByteArrayInputStream(encrypted), output)
        val values = ArrayList<Byte>()

        var nextByte= cipherInputStream.read()
        while (nextByte!= -1) {
            values.add(nextByte.toByte())
            nextByte= cipherInputStream.read()
        }
        val bytes = ByteArray(values.size)
        for (i in 0..bytes.size - 1) {
            bytes[i] = values[i]
        }
        return bytes
    }

    private fun decodeAesKey(cipherText: String): Key {
        // Reverses createIndexKey: Base64-decode, RSA-decrypt, then wrap the 16 recovered bytes as
        // an AES-128 key.
        val encryptedAesCipher = Base64.decode(cipherText, Base64.DEFAULT)
        val decrypted = rsaDecrypt(encryptedAesCipher)
        return SecretKeySpec(decrypted, "AES")
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun encryptString(alias: String?, textToEncrypt: String): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val gcmParameterSpec = GCMParameterSpec(128, AppConstants.keyBytes)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias), gcmParameterSpec)
        val encryptedValue = cipher.doFinal(textToEncrypt.toByteArray())
        return encryptedValue
    }

    fun encryptBytes(context: Context?, bytesToEncrypt: ByteArray?): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val gcmParameterSpec = IvParameterSpec(AppConstants.keyBytes)
        // The key comes from loadIndexKey, and the context parameter is used only to reach
        // preferences there.
        cipher.init(Cipher.ENCRYPT_MODE, loadIndexKey(context), gcmParameterSpec)
        val encryptedValue = cipher.doFinal(bytesToEncrypt)
        return encryptedValue
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun decryptString(alias: String?, encryptedBytes: ByteArray?): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, AppConstants.keyBytes)
        cipher.init(Cipher.DECRYPT_MODE, getStoredKey(alias), spec)
        // Decoding as UTF-8 matches the UTF-8 encoding in encryptString. doFinal throws
        // AEADBadTagException when the bytes, key or parameters do not match.
        return String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
    }

    fun decryptBytes(context: Context?, encryptedBytes: ByteArray?): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = IvParameterSpec(AppConstants.keyBytes)
        cipher.init(Cipher.DECRYPT_MODE, loadIndexKey(context), spec)
        // The GCM tag is checked the same way as in decryptString, so wrong input throws instead
        // of returning bytes.
        return cipher.doFinal(encryptedBytes)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getOrCreateKey(alias: String?): Key {
        // The generated key stays in the keystore under the alias, and generateKey returns it, so
        // the first call needs no extra lookup.
        return if (!keyStore.containsAlias(alias)) {
            val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(KeyGenParameterSpec.Builder(
                    alias!!,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build())
            keyGenerator.generateKey()
        } else getStoredKey(alias)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getStoredKey(alias: String?): Key {
        // Returns null when the alias was never created by encryptString, and cipher.init then
        // fails.
        return keyStore.getKey(alias, null)
    }

    private fun loadIndexKey(context: Context?): Key {
        val preferences = UserPreferences.getInstance(context)
        // Creates the wrapped key on first use, then reads it back, so every later call unwraps
        // the same AES key.
        if (preferences.getString(INDEX_KEY, null) == null) {
            createIndexKey()
        }
        val encryptedAesKey = preferences.getString(INDEX_KEY, null)
        Logger.log("%s is the encrypted key", encryptedAesKey)
        // The !! throws if no value is present even after createIndexKey has run.
        return decodeAesKey(encryptedAesKey!!)
    }


    /**
     * Generates an AES key, encrypts it with RSA, and stores the encrypted AES key into Shared Preferences
     */
    private fun createIndexKey() {
        val preferences = context!!.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        val encryptedKeyPrefs = preferences.getString(INDEX_KEY, null)
        // The key is generated only when none is stored yet, so data encrypted earlier stays
        // readable.
        if (encryptedKeyPrefs == null) {


            // Generate AES key and other values to be used for AES encryption
            val aesKey = ByteArray(16)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(aesKey)

            // Encrypt the key using RSA/ECB/PKCS1Padding
            val encrypted = rsaEncrypt(aesKey)
            val encryptedBase64Encoded = Base64.encodeToString(encrypted, Base64.DEFAULT)

            // Save the encrypted key in SharedPreferences
            val editor = preferences.edit()
            editor!!.putString(INDEX_KEY, encryptedBase64Encoded)
            // apply writes to disk in the background, but the new value is visible at once through
            // this preferences instance.
            editor.apply()
        }
    }
}
