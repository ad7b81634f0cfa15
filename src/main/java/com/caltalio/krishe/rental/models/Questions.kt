/*
 * Pairs two mutable integers, a question code and a question res.
 */
package com.caltalio.krishe.rental.models

class Questions(var questionCode: Int, var questionRes: Int)
