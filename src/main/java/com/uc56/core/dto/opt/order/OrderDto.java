package com.uc56.core.dto.opt.order;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderDto implements Serializable {
}
