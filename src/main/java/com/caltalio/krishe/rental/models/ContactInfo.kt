package com.caltalio.krishe.rental.models

import java.io.Serializable

data class ContactInfo (
    var id : String,
    var name : String,
    var mobileNo : String,
): Serializable{
    /**
     * No-arg constructor giving empty fields, for code that needs to create the object first and
     * fill it later.
     */
    constructor() : this("","","")
    /**
     * Two contacts are equal when their ids match, whatever the name or number; hashCode follows
     * the id alone, so hashed collections treat equal contacts as the same.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is ContactInfo){
            this.id == other.id
        }else{
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
