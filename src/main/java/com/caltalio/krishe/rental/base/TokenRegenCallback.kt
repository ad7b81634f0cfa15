package com.caltalio.krishe.rental.base

import observers.ApiObserver

// Uses the default handlers of ApiObserver
class TokenRegenCallback : ApiObserver
