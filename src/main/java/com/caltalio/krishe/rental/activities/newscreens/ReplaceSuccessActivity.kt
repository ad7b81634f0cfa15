/*
 * Shows a success screen whose one button, bound with ButterKnife, opens LoginActivity.
 */
package com.caltalio.krishe.rental.activities.newscreens

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.krishe.rentalpartner.R

class ReplaceSuccessActivity : AppCompatActivity() {
    @BindView(R.id.btn_login_again)
    lateinit var loginAgain : Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replace_success)
        // Binding must follow setContentView and come before loginAgain is used, or the lateinit
        // access throws.
        ButterKnife.bind(this)

        loginAgain.setOnClickListener { view -> onLoginAgainClick() }
    }

    private fun onLoginAgainClick() {
        val homeIntent = Intent(this@ReplaceSuccessActivity, LoginActivity::class.java)
        // This activity is not finished, so it stays on the back stack under LoginActivity.
        startActivity(homeIntent)
    }


}
