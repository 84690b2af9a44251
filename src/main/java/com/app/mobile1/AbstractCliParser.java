package com.app.mobile1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

/**
 * 命令行解析抽象类
 */
public abstract class AbstractCliParser implements CliParser {

    /** 解析得到的命令行结果 */
    public CliCommandLine commandLine;

    /** 当前使用的选项配置 */
    public CliOptions options;

    /** 尚未出现的必需选项 */
    public List requiredOptions;

    /**
     * 解析Cli命令
     *
     * @param options            配置对象
     * @param args               命令行对象
     * @param stopAtNonOptionPre 允许：遇到非选项参数时停止处理命令
     * @return {@link CliCommandLine }
     * @throws CliParseException 解析命令行时可能触发的异常。
     */
    @Override
    public CliCommandLine parse(CliOptions options, String[] args, boolean stopAtNonOptionPre) throws CliParseException{
        // No default properties are passed from this entry point.
        return parseInternal(options,args,null,stopAtNonOptionPre);
    }

    /**
     * 检查所有必须的Options，未提供的，则抛出缺失异常
     *
     * @throws MissingOptionException 存在未提供的必需选项时抛出。
     */
    public void checkRequiredOptions() throws MissingOptionException {
        // 若所有参数已传递完毕，但是required命令还有缺失，则抛出异常
        if(!getRequiredOptions().isEmpty()) {
            // The list still holds the keys and option groups that were not seen on the command
            // line.
            throw new MissingOptionException(getRequiredOptions());
        }
    }

    /**
     * 用选项来分解参数。
     * 此方法对输入参数数组执行一些适应性更改，以方便命令行的分解。如果没有任何变化适用，
     * 只需返回输入数组即可。
     *
     * @param options
     * @param arguments             命令行对象
     * @param stopAtNonOptionPre 允许：遇到非选项参数时停止处理命令
     * @return {@link String[] }
     */
    public abstract String[] flatten(CliOptions options, String[] arguments, boolean stopAtNonOptionPre);

    /**
     * 获取所有配置对象
     *
     * @return {@link CliOptions }
     */
    public CliOptions getOptions() {
        return options;
    }

    /**
     * 获取所有必须的Cli参数
     *
     * @return {@link List }
     */
    public List getRequiredOptions() {
        return requiredOptions;
    }

    /**
     * 解析传递来的数组命令，通过CliOptions对象的配置指导解析流程
     *
     * @param optionsPre             配置对象
     * @param arguments            需要解析的数组命令
     * @param propertiesPre        附加属性，会应用于没有在命令行中指定的Options
     * @param stopAtNonOptionPre   若允许，则表示遇到非选项参数时停止处理命令；若为false，则只忽略它并继续处理剩余选项;
     * @return {@link CliCommandLine } 解析后的命令集合。
     * @throws CliParseException 解析命令行时可能触发的异常。
     */
    public CliCommandLine parseInternal(CliOptions optionsPre, String[] arguments, Properties propertiesPre, boolean stopAtNonOptionPre) throws CliParseException {
        // 在解析新选项之前，请确保清除请求的值列表。
        for(CliOption option : (List<CliOption>) optionsPre.getOptions()){
            // Values are cleared on the shared definitions, so results from an earlier parse do
            // not carry over.
            option.clearValues();
        }

        // setOptions copies the required list. Each parse starts with every required entry, and
        // removals do not touch CliOptions.
        setOptions(optionsPre);
        commandLine = new CliCommandLine();

        boolean eatTheRest = false;

        if (arguments == null) {
            // Null arguments parse as empty, but the required check still runs and can throw.
            arguments = new String[0];
        }

        // Arrays.asList gives a fixed-size list. The iterator can step back with previous but
        // cannot add or remove.
        List tokenList = Arrays.asList(flatten(getOptions(), arguments, stopAtNonOptionPre));

        ListIterator iterator = tokenList.listIterator();

        // 处理每个命令
        while (iterator.hasNext()) {
            String t = (String) iterator.next();

            // 处理空命令符“--”，后面命令不解析
            if ("--".equals(t)) {
                eatTheRest = true;
            }
            else if ("-".equals(t)) {
                // A lone "-" is kept as a plain argument unless stopAtNonOptionPre is set, in
                // which case it is dropped and stops option parsing.
                if (stopAtNonOptionPre) {
                    eatTheRest = true;
                } else {
                    commandLine.addArg(t);
                }
            }
            else if (t.startsWith("-")) {
                // With stopAtNonOptionPre set, an unknown dash token becomes the first plain
                // argument. Without it, handleOption throws for that token.
                if (stopAtNonOptionPre && (!getOptions().hasOption(t))) {
                    eatTheRest = true;
                    commandLine.addArg(t);
                }
                else {
                    handleOption(t, iterator);
                }
            }
            else {
                commandLine.addArg(t);

                // With stopAtNonOptionPre set, the first plain argument ends option parsing.
                if (stopAtNonOptionPre) {
                    eatTheRest = true;
                }
            }

            // 跳出----解析剩余命令
            if (eatTheRest) {
                while (iterator.hasNext()) {
                    String str = (String) iterator.next();
                    // In the remaining tokens, every "--" is dropped, not only the first.
                    if (!"--".equals(str)) {
                        commandLine.addArg(str);
                    }
                }
            }
        }

        // Properties apply after the command line, so command-line values win. Required options
        // they supply are removed from the required list.
        handleProperties(propertiesPre);
        checkRequiredOptions();
        return commandLine;
    }

    /**
     * 处理选项的所有参数
     *
     * @param opt                   需要处理的命令对象
     * @param iterator              命令数组迭代器
     * @throws CliParseException 解析命令行时可能触发的异常。
     */
    public void processArgs(CliOption opt, ListIterator iterator) throws CliParseException {

        // 开始循环读取命令中的参数，直到检查到新命令、参数无法添加或者循环结束
        while (iterator.hasNext()) {
            final String str = (String) iterator.next();

            //----------------------------------------
            // 判断当前读取到的是否为新命令，如果是，则回退一个命令，并退出循环
            //----------------------------------------
            if (getOptions().hasOption(str) && (str.startsWith("-"))) {
                // 回退并退出
                iterator.previous();
                break;
            }

            //----------------------------------------
            // 去除引号后添加为命令的参数
            //----------------------------------------
            try {
                // A RuntimeException from addValue means no more values fit. The token is pushed
                // back for the main loop.
                opt.addValue(CommandLineArgs.stripQuotes(str));
            } catch (RuntimeException exp) {
                // 参数无法添加时，回退并退出
                iterator.previous();
                break;
            }
        }

        // 没有读取到任何参数，且参数不是可选的，则抛出缺少命令参数异常
        if (opt.getValues() == null && !opt.isOptionalArg()) {
            throw new MissingArgumentException(opt);
        }
    }

    /**
     * 处理命令的所有参数
     *
     * @param token                 命令名
     * @param iterator              命令数组迭代器
     * @throws CliParseException 解析命令行时可能触发的异常。
     */
    public void handleOption(String token, ListIterator iterator) throws CliParseException {

        // 校验命令是否存在
        if (getOptions().hasOption(token)) {

            // 从配置对象中获取该命令，
            CliOption option = (CliOption) getOptions().getOption(token).clone();

            // 移除必需列表中的键值,以标识该命令已经被处理过了
            if (option.isRequired()) {
                // Options are removed by key, and groups are removed by the group object.
                getRequiredOptions().remove(option.getKey());
            }

            // 处理该命令所在的选项组
            if (getOptions().getOptionGroup(option) != null) {
                final OptionGroup group = getOptions().getOptionGroup(option);

                // 从必需列表中移除该选项组
                if (group.isRequired()) {
                    getRequiredOptions().remove(group);
                }

                // 设置当前已解析的当前选项
                group.setSelected(option);
            }

            // 读取处理命令参数
            if (option.hasArg()) {
                processArgs(option, iterator);
            }

            // 添加命令
            commandLine.addOption(option);

        } else {
            // 如果命令不存在，则抛出命令不存在异常
            final String message = "Unrecognized option: " + token;
            throw new OptionalMessageException(message,token);
        }
    }


    /**
     * 处理默认属性
     *
     * @param properties            附加属性
     */
    public void handleProperties(final Properties properties) {
        if (properties == null) {
            return;
        }
        for (final Enumeration props = properties.propertyNames(); props.hasMoreElements();){
            final String option = props.nextElement().toString();

            // 如果命令行中已有该命令，则不作处理
            if (commandLine.hasOption(option)) {
                continue;
            }

            //----------------------------------------
            // 循环处理每一个新的设置参数
            //----------------------------------------

            final CliOption cliOption = getOptions().getOption(option);
            // Unlike handleOption, this works on the definition itself, not a clone.
            final String value = properties.getProperty(option);

            // 如果是需要参数的命令
            if ( cliOption.hasArg()) {

                // 如果该命令还没有参数，则添加属性中的值
                if (cliOption.getValues() == null
                        || cliOption.getValues().length == 0) {

                    try {
                        // A value that cannot be added is ignored, but the option is still added
                        // below.
                        cliOption.addValue(value);

                    } catch (final RuntimeException exception) {
                        // 如果值不能被添加到这个选项中，请忽略。
                    }
                }

            /* if the value is not yes, true or 1 then skip it
               without adding the option to the CommandLine
             */
            } else if (!("yes".equalsIgnoreCase(value)
                    || "true".equalsIgnoreCase(value)
                    || "1".equalsIgnoreCase(value))) {
                // A flag whose value is not yes, true or 1 is skipped, and later properties are
                // still applied.
                continue;
            }
            if (cliOption.isRequired()) {
                getRequiredOptions().remove(cliOption.getKey());
            }
            commandLine.addOption(cliOption);
        }
    }

    /**
     * 设置配置对象
     *
     * @param options
     */
    public void setOptions(final CliOptions options) {
        this.options = options;
        // The copy keeps removals during parsing away from the shared CliOptions.
        this.requiredOptions = new ArrayList(options.getRequiredOptions());
    }

}
