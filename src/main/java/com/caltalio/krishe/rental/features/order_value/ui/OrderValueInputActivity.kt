/*
 * Collects an order value and, optionally, an amount already received against it, then returns
 * both to the calling screen. onCreate binds the layout and wires the listeners, then fills the
 * order field from intent extras. The field watchers, the Done key handler and the two checkboxes
 * all write the shared fields orderValue and receivedOrderValue and call validateAmount. These
 * also turn the Next button on or off through enableNextButton and disableNextButton.
 * onNextClicked puts both values in the result intent and finishes.
 */
package com.caltalio.krishe.rental.features.order_value.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.FilterPanelBinding
import app.remote2.UiUtils
import app.settings2.AreaConverter
import com.caltalio.krishe.rental.base.BaseActivity
import com.krishe.rentalpartner.R

class OrderValueInputActivity : BaseActivity() {

    /**
     * Current order value in whole rupees. It comes from the intent prefill, from typed digits, or
     * from the product of a typed "a x b" expression.
     */
    var orderValue = 0
    /**
     * Amount already received. It is reset to 0 when the received field empties or neither
     * checkbox is checked, and validateAmount requires orderValue to be at least this value.
     */
    var receivedOrderValue = 0
    /**
     * Holds -1.0 when the extra is missing, and updateRateSummary checks for that value before
     * showing the summary.
     */
    private var ratePerAcre = 0.0
    private var totalAcre = 0.0
    /**
     * When this is "hour", both the rate-based prefill and the rate summary are skipped.
     */
    var rateType: String = "acre"

    lateinit var binding: FilterPanelBinding

    /**
     * Writes to binding, so it can only run after setContentView in onCreate.
     */
    private fun getDataFromIntent() {
        ratePerAcre = intent.getDoubleExtra("rate_per_acre", -1.0)
        totalAcre = intent.getDoubleExtra("total_acre", -1.0)
        rateType = intent.getStringExtra("rate_type") ?: "acre"

        // Only pre-populate from the rate when the rate is not hourly
        if (rateType != "hour" && ratePerAcre > 0 && totalAcre > 0) {
            // The rate is converted into the user's area unit before multiplying, while totalAcre
            // is used unchanged.
            ratePerAcre = AreaConverter.convertFromStandard(this, ratePerAcre)

            // toInt truncates toward zero, so a rate of 1500.5 over 2.0 acres gives 3001 and a
            // rate of 99.9 over 1.0 acre gives 99.
            orderValue = (ratePerAcre * totalAcre).toInt()
            binding.firstItemBinding.etExpense.setText(orderValue.toString())
            binding.firstItemBinding.etExpense.setSelection(binding.firstItemBinding.etExpense.text.length)
        } else {
            // Fallback when the rate is hourly or either rate extra is missing or not positive;
            // the value passed in is used as is.
            orderValue = intent.getIntExtra("order_value_intent_key", 0)

            // A zero value leaves the field empty instead of showing "0".
            if (orderValue != 0) {
                binding.firstItemBinding.etExpense.setText(orderValue.toString())
                binding.firstItemBinding.etExpense.setSelection(binding.firstItemBinding.etExpense.text.length)
            }
        }

        // Only show rate summary text when the rate is not hourly
        if (rateType != "hour") {
            updateRateSummary()
        }
    }

    private fun initToolbar() {
        setTitle(getString(R.string.order_value))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViews() {
        // A phone input type lets the keypad enter "*" as well as digits, which the multiplication
        // form below depends on.
        binding.firstItemBinding.etExpense.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.firstItemBinding.etExpense.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.secondItemBinding.etExpense.inputType = InputType.TYPE_CLASS_NUMBER
        // Calls to setText inside onTextChanged re-enter this watcher, so each trim runs the
        // checks again on the shorter text.
        binding.firstItemBinding.etExpense.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.trim().isNotEmpty()) {
                    if (binding.firstItemBinding.textInputLayout.endIconDrawable == null)
                        binding.firstItemBinding.textInputLayout.setEndIconDrawable(R.drawable.ic_cancel_black_24dp)
                    // Matches digits, an optional single "*", "x" or "X", and optional further
                    // digits. For example "12", "12x" and "12x5" match, but typing "12x5x" fails
                    // and is trimmed back to "12x5".
                    if (Regex("^\\d+([*xX])?(\\d+)?").matches(s)) {
                        // "12x" splits into ["12", ""], so the product waits for the second
                        // number. "12x5" splits into ["12", "5"], which gives orderValue 60 and
                        // the summary " 12 X 5 = ₹60".
                        var amount: List<String> = Regex("[*xX]").split(s.trim())
                        if (amount.size > 1 && amount[0].isNotEmpty() && amount[1].isNotEmpty()) {
                            binding.summaryText.setText(" ${amount[0].toInt()} X ${amount[1].toInt()} = ₹${amount[0].toInt() * amount[1].toInt()}")
                            orderValue = amount[0].toInt() * amount[1].toInt()
                            validateAmount()
                        }
                    } else {
                        // Text that breaks the pattern loses its last character, which fires this
                        // watcher again.
                        binding.firstItemBinding.etExpense.setText(s?.subSequence(0, s.length - 1)?.toString())
                        binding.firstItemBinding.etExpense.setSelection(binding.firstItemBinding.etExpense.text.length)
                    }
                    // Only plain digits reach this branch; expressions such as "12x5" are not
                    // digits-only, so they keep the product set above.
                    if (TextUtils.isDigitsOnly(s)) {
                        val value = s.toString().toIntOrNull()
                        if (value != null) {
                            orderValue = value
                            validateAmount()
                        } else {
                            // Too large for an order value: drop the last typed digit.
                            binding.firstItemBinding.etExpense.setText(s.subSequence(0, s.length - 1).toString())
                            binding.firstItemBinding.etExpense.setSelection(binding.firstItemBinding.etExpense.text.length)
                        }
                    }

                } else
                    binding.firstItemBinding.textInputLayout.endIconDrawable = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // On Done, the field is settled into a plain number where possible.
        binding.firstItemBinding.etExpense.setOnEditorActionListener { _, id, _ ->
            return@setOnEditorActionListener when (id) {
                EditorInfo.IME_ACTION_DONE -> {
                    var amount = 0+0
                    UiUtils.hideKeyboard(binding.firstItemBinding.etExpense)
                    // Text that contains no "*" and does not start with "x" takes this branch.
                    // This includes "12x5", which is not digits-only, so orderValue keeps the
                    // product the watcher computed.
                    if (!binding.firstItemBinding.etExpense.text.toString()
                            .contains("*") && !binding.firstItemBinding.etExpense.text.toString()
                            .startsWith("x", true)
                    ) {
                        if (!binding.firstItemBinding.etExpense.text.toString()
                                .endsWith("*") && !binding.firstItemBinding.etExpense.text.toString()
                                .endsWith("x", true)
                        ) {
                            // Only digits-only text is parsed here; in every other case
                            // validateAmount runs on the orderValue the watcher already set.
                            if (binding.firstItemBinding.etExpense.text.length > 0 && TextUtils.isDigitsOnly(
                                    binding.firstItemBinding.etExpense.text
                                )
                            )
                                orderValue =
                                    Integer.parseInt(binding.firstItemBinding.etExpense.text.toString())

                            validateAmount()
                        } else {
                            // Drop the trailing operator and keep the number before it
                            amount = Integer.parseInt(
                                binding.firstItemBinding.etExpense.text.subSequence(
                                    0,
                                    binding.firstItemBinding.etExpense.text.length - 1
                                ).toString()
                            )
                            // This setText fires the watcher again with plain digits, which sets
                            // orderValue and validates a second time.
                            binding.firstItemBinding.etExpense.setText(amount.toString())
                            orderValue = amount
                            // Same test as validateAmount, but the total text is not refreshed
                            // here.
                            if (orderValue < receivedOrderValue) {
                                Toast.makeText(
                                    this,
                                    "Enter amount greater than or equal to pending amount",
                                    Toast.LENGTH_LONG
                                ).show()
                                disableNextButton()
                            } else {
                                enableNextButton()
                            }

                        }
                    } else {
                        // Text containing "*" or starting with "x" is replaced by the current
                        // orderValue, so "4*5" becomes "20".
                        binding.firstItemBinding.etExpense.setText(
                            Integer.parseInt(orderValue.toString())
                                .toString()
                        )
                    }

                    // Returning true consumes the Done action so the default IME handling does not
                    // run.
                    true
                }
                else -> false
            }
        }
        // Watches the received-amount field, which is limited to 0 up to orderValue.
        binding.secondItemBinding.etExpense.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.trim().isNotEmpty()) {
                    binding.contentPanel.visibility = View.VISIBLE
                    if (binding.secondItemBinding.textInputLayout.endIconDrawable == null)
                        binding.secondItemBinding.textInputLayout.setEndIconDrawable(R.drawable.ic_cancel_black_24dp)

                    val received = s.toString().toIntOrNull()
                    // A received amount larger than the order, or one too large to fit in an Int,
                    // clears the field. The clear re-enters this watcher with empty text, which
                    // resets receivedOrderValue to 0 and disables Next. For example, with an order
                    // of 1000, typing 1500 clears the field.
                    if (received == null || orderValue < received) {
                        binding.secondItemBinding.etExpense.text.clear()
                        Toast.makeText(
                            this@OrderValueInputActivity,
                            getString(R.string.invalid_received_order_value), Toast.LENGTH_LONG
                        ).show()


                        disableNextButton()
                    } else {
                        receivedOrderValue = received
                        // Shows the balance still due: an order of 1000 with 400 received shows
                        // ₹600.
                        binding.totalText.setText("₹${orderValue - (receivedOrderValue)}")
                        enableNextButton()
                    }
                } else {
                    binding.secondItemBinding.textInputLayout.endIconDrawable = null
                    receivedOrderValue = 0
                    disableNextButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.firstItemBinding.textInputLayout.setEndIconOnClickListener {
            binding.firstItemBinding.etExpense.text.clear()
        }
        binding.secondItemBinding.textInputLayout.setEndIconOnClickListener {
            binding.secondItemBinding.etExpense.text.clear()
        }
    }

    private fun setupCheckListeners() {

        // Tapping a panel toggles its checkbox, which runs that checkbox's listener below.
        binding.bottomPanel.setOnClickListener(View.OnClickListener {
            binding.secondCheckBox.isChecked = !binding.secondCheckBox.isChecked
        })
        binding.footerPanel.setOnClickListener(View.OnClickListener {
            binding.firstCheckBox.isChecked = !binding.firstCheckBox.isChecked
        })
        // Checking this box unchecks the other, clears the received field and shows actionPanel,
        // so a received amount has to be entered before Next turns on.
        binding.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                binding.bottomPanel.background = getDrawable(R.drawable.received_checked_outlined_border)
                // Setting this to false runs the other checkbox's listener on its unchecked
                // branch.
                binding.firstCheckBox.isChecked = false
                // Clearing the field runs its watcher, which sets receivedOrderValue to 0 and
                // disables Next.
                binding.secondItemBinding.etExpense.text.clear()
                binding.actionPanel.visibility = View.VISIBLE
                binding.secondCheckBox.buttonTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.white))
                binding.secondCheckBox.setTextColor(Color.WHITE)

            } else {
                binding.actionPanel.visibility = View.GONE
                binding.bottomPanel.background = getDrawable(R.drawable.received_unchecked_outlined_border)

                binding.secondCheckBox.buttonTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.income_color))
                binding.secondCheckBox.setTextColor(resources.getColor(R.color.income_color))
            }
            // With both boxes unchecked, Next is disabled and the received amount and total panel
            // are reset.
            if (!binding.secondCheckBox.isChecked && !binding.firstCheckBox.isChecked) {
                disableNextButton()

                receivedOrderValue = 0
                binding.contentPanel.visibility = View.GONE

            }

        }
        // Checking this box hides the received-amount entry and turns Next on straight away, with
        // the whole order value as the balance; for example, an order of 2500 shows ₹2500.
        binding.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                binding.footerPanel.background = getDrawable(R.drawable.not_received_checked_outlined_border)

                binding.secondCheckBox.isChecked = false
                binding.actionPanel.visibility = View.GONE
                binding.contentPanel.visibility = View.VISIBLE
                enableNextButton()

                receivedOrderValue = 0
                binding.totalText.setText("₹${orderValue - (receivedOrderValue)}")


                binding.firstCheckBox.buttonTintList = ColorStateList.valueOf(Color.WHITE)
                binding.firstCheckBox.setTextColor(Color.WHITE)
            } else {
                binding.footerPanel.background = getDrawable(R.drawable.not_received_unchecked_outlined_border)

                binding.firstCheckBox.buttonTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.expense_color))
                binding.firstCheckBox.setTextColor(resources.getColor(R.color.expense_color))
            }
            if (!binding.secondCheckBox.isChecked && !binding.firstCheckBox.isChecked) {
                disableNextButton()

                receivedOrderValue = 0
                binding.contentPanel.visibility = View.GONE

            }
        }
    }

    /**
     * The rate shown here is the already converted value, and both values are shown only when
     * their extras were present.
     */
    private fun updateRateSummary() {
        if (ratePerAcre != -1.0 && totalAcre != -1.0) {
            binding.summaryText.text = "$ratePerAcre per ${AreaConverter.getAreaUnitName(this)} X $totalAcre ${AreaConverter.getAreaUnitName(this)}"
        }

    }

    fun cancelClicked(view: View) {
        finish()
    }

    /**
     * Rule: the order value must not be less than the received amount. When it holds, Next turns
     * on and the total refreshes only if one checkbox is checked; otherwise the button state stays
     * as it was.
     */
    fun validateAmount() {
        if (orderValue < receivedOrderValue) {
            Toast.makeText(
                this,
                "Enter amount greater than or equal to received amount",
                Toast.LENGTH_LONG
            ).show()
            disableNextButton()
        } else if (binding.secondCheckBox.isChecked || binding.firstCheckBox.isChecked) {
            enableNextButton()

            binding.totalText.setText("₹${orderValue - (receivedOrderValue)}")
        }
    }

    fun disableNextButton() {
        binding.applyButton.background = this.getDrawable(R.drawable.bg_disable_gradient)
        binding.applyButton.isEnabled = false
    }

    fun enableNextButton() {
        binding.applyButton.background = this.getDrawable(R.drawable.bg_orange_gradient)
        binding.applyButton.isEnabled = true
    }

    /**
     * Listeners are attached before getDataFromIntent, so the prefill setText runs through the
     * order field watcher. disableNextButton runs last, so Next always starts disabled whatever
     * the prefill did.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_value_input)
        val amountFrame: FrameLayout = binding.firstItemBinding.amountFrame
        setupCheckListeners()
        initViews()
        initToolbar()
        getDataFromIntent()
        disableNextButton()
    }

    /**
     * Returns result code 199 with extras "order_value" and "received_order_value"; the caller
     * must check for that code to read them.
     */
    fun onNextClicked(view: View) {
        val resultIntent = Intent()
        resultIntent.putExtra("order_value", orderValue)
        resultIntent.putExtra("received_order_value", receivedOrderValue)
        setResult(199, resultIntent)
        finish()
    }

    /**
     * The toolbar up arrow closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
