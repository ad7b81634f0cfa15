package com.caltalio.krishe.rental.base

import api.ApiObserver

// Uses the default handlers of ApiObserver
class TokenRegenCallback : ApiObserver
