#!/usr/bin/env python3
"""Recomputes maven/excluded.txt: compiles the app, puts every file the compilers reject on the list with its
first error, and repeats until the rest compiles. Files in maven/excluded-keep.txt stay out whatever happens.
usage (from the repository root): python3 maven/exclusions.py [--fresh] [--tests]   (--fresh starts from the keep list
only; --tests runs test-compile and leaves out only test files)
LIGTV_EXCLUDED: the list to write instead of maven/excluded.txt; LIGTV_BUILD_DIR: the build folder (default maven/app/target)"""
import re, shutil, subprocess, sys, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
EX, KEEP = os.environ.get('LIGTV_EXCLUDED') or os.path.join(root, 'maven/excluded.txt'), os.path.join(root, 'maven/excluded-keep.txt')
def read(p):
    out = {}
    if os.path.exists(p):
        for line in open(p):
            path, _, why = line.partition('#')
            if path.strip():
                out[path.strip()] = why.strip()
    return out
keep = read(KEEP)
ex = dict(keep) if '--fresh' in sys.argv else {**read(EX), **keep}
def locate(built):
    """target/build-src/<inner> -> the source path relative to the root"""
    inner = re.split(r'/(?:build|dagger|test)-src/', built, 1)[-1]
    if '/test-src/' in built:
        return os.path.join('src/test/java', inner)
    if '--tests' in sys.argv:
        return None
    for base in ['src/main/java'] + ['stubs/' + s for s in sorted(os.listdir(os.path.join(root, 'stubs')) if os.path.isdir(os.path.join(root, 'stubs')) else [])]:
        if os.path.exists(os.path.join(root, base, inner)):
            return os.path.join(base, inner)
    return None
ERR = re.compile(r'^\[ERROR\] (/\S+?\.(?:kt|java))(?::\[\d+,\d+\]|: \(\d+, \d+\)) (.*)')
for rnd in range(40):
    with open(EX, 'w') as f:
        f.write('# Files left out of the build (read by maven/app/gather-sources.py); made by maven/exclusions.py\n')
        for p in sorted(ex):
            f.write(f'{p}  # {ex[p]}\n' if ex[p] else f'{p}\n')
    # classes left from an earlier round would stand in for files now left out
    shutil.rmtree(os.path.join(os.environ.get('LIGTV_BUILD_DIR') or os.path.join(root, 'maven/app/target'), 'classes'), ignore_errors=True)
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'test-compile' if '--tests' in sys.argv else 'compile'] + (['-Dbuild.dir=' + os.environ['LIGTV_BUILD_DIR']] if os.environ.get('LIGTV_BUILD_DIR') else []), cwd=os.path.join(root, 'maven/app'),
                       capture_output=True, text=True, env={**os.environ, 'LIGTV_EXCLUDED': EX})
    new = {}
    lines = r.stdout.splitlines()
    for i, line in enumerate(lines):
        m = ERR.match(line)
        if m:
            src = locate(m.group(1))
            if src and src not in ex and src not in new:
                why = m.group(2)
                if why.startswith('cannot find symbol') and i + 1 < len(lines) and 'symbol:' in lines[i + 1]:
                    why += ': ' + lines[i + 1].split('symbol:', 1)[1].strip()
                new[src] = why[:150].replace('#', '')
    for m in re.finditer(r'While analysing (/\S+?\.kt)', r.stdout):
        src = locate(m.group(1))
        if src and src not in ex:
            new.setdefault(src, 'compiler crash')
    print(f'round {rnd}: exit {r.returncode}, {len(new)} newly left out, {len(ex) + len(new)} in all', flush=True)
    if r.returncode == 0:
        break
    if not new:
        print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
    ex.update(new)
