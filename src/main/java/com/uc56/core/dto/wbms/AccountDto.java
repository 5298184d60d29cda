package com.uc56.core.dto.wbms;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountDto implements Serializable {
}
